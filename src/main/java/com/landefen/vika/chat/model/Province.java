/*
 * Pairs a string id with a name. Both stay null until set, and the id is text, not a number.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A province of the city picker.
 */
public class Province implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
