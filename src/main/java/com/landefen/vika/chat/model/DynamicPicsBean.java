/*
 * Wraps a single photo string, null until set, with no check on its format.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A photo of a user's dynamics, as shown in the nearby list.
 */
public class DynamicPicsBean implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
