/*
 * Wraps a single list of Image entries that starts empty, so the getter returns a non-null list
 * unless the setter is given null.
 */
package com.landefen.vika.chat.model;

import java.util.ArrayList;

public class RoomBackgroundList {

    private ArrayList<Image> default_room_background_list = new ArrayList<>();

    public ArrayList<Image> getDefault_room_background_list() {
        return default_room_background_list;
    }

    public void setDefault_room_background_list(ArrayList<Image> default_room_background_list) {
        this.default_room_background_list = default_room_background_list;
    }
}
