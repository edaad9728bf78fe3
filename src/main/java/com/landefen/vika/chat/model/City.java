/*
 * Pairs a city's id string with its display name; both start null and are stored exactly as given,
 * with no checks.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A city of the city picker.
 */
public class City implements Serializable {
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
