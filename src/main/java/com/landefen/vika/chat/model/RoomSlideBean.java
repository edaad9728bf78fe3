/*
 * Pairs a room id with its cover string, both null until set, with no logic.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The room above or below the current one, reached by sliding.
 */
public class RoomSlideBean implements Serializable {
    /**
     * The id is a string here, as in RoomStateInfo.id.
     */
    private String id;
    private String room_cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

}
