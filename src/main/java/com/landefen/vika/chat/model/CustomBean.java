/*
 * Pairs a title with an action string; both start null, and the class does not interpret the
 * action, leaving that to its callers.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A linked part of a text: the title shown in place of the text's "[##]".
 */
public class CustomBean implements Serializable {
    private String title;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
