/*
 * Carries the room id and a nested data object whose only field is club_name; both levels start
 * null, so reading the name needs a null check on getData() first.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The room's club got a name.
 */
public class ClubNameData implements Serializable {
    private String room_id;
    private DataBean data;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String club_name;

        public String getClub_name() {
            return club_name;
        }

        public void setClub_name(String club_name) {
            this.club_name = club_name;
        }

    }

}
