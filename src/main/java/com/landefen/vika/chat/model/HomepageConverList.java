/*
 * Keeps a list of Image objects that starts empty rather than null. The getter returns that same
 * list, so changes to its Images, such as their selected flag, are visible to everyone holding the
 * list.
 */
package com.landefen.vika.chat.model;

import java.util.ArrayList;

public class HomepageConverList {

    private ArrayList<Image> default_background_list = new ArrayList<>();

    public ArrayList<Image> getDefault_background_list() {
        return default_background_list;
    }

    public void setDefault_background_list(ArrayList<Image> default_background_list) {
        this.default_background_list = default_background_list;
    }
}
