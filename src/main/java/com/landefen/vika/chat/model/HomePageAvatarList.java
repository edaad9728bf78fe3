/*
 * Holds a list of avatar strings that starts as an empty ArrayList. The getter therefore returns a
 * non-null list unless a caller has set null, and it returns the stored list itself.
 */
package com.landefen.vika.chat.model;

import java.util.ArrayList;

public class HomePageAvatarList {

    private ArrayList<String> default_avatar_list = new ArrayList<>();

    public ArrayList<String> getDefault_avatar_list() {
        return default_avatar_list;
    }

    public void setDefault_avatar_list(ArrayList<String> default_avatar_list) {
        this.default_avatar_list = default_avatar_list;
    }
}
