/*
 * Pairs a label name with its category. The no-argument constructor leaves both null for
 * setter-based filling, while the two-argument one sets both at once.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A label the user can put on the profile; category is the group it belongs to.
 */
public class Tag implements Serializable {
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Tag() {
    }

    public Tag(String name, String category) {
        this.name = name;
        this.category = category;
    }
}
