/*
 * Holds one list of Image items that starts as an empty ArrayList, so the getter returns a
 * non-null list until the setter is given null.
 */
package com.landefen.vika.chat.model;

import java.util.ArrayList;

public class ChatBackgroundList {
    private ArrayList<Image> default_chat_background_list = new ArrayList<Image>();

    public ArrayList<Image> getDefault_chat_background_list() {
        return default_chat_background_list;
    }

    public void setDefault_chat_background_list(ArrayList<Image> default_chat_background_list) {
        this.default_chat_background_list = default_chat_background_list;
    }
}
