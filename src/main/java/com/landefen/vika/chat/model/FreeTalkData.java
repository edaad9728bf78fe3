/*
 * Carries the room id and a nested data object whose auto_start_talk string holds the new setting;
 * both levels start null.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * Free mic taking was turned on or off.
 */
public class FreeTalkData implements Serializable {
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
        /**
         * auto_start_talk is text, not a boolean, so callers compare strings and must handle null
         * before reading it.
         */
        private String auto_start_talk;

        public String getAuto_start_talk() {
            return auto_start_talk;
        }

        public void setAuto_start_talk(String auto_start_talk) {
            this.auto_start_talk = auto_start_talk;
        }

    }

}
