/*
 * Carries a room id and a nested DataBean with the new live level and the progress value toward
 * the next level.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The anchor's live level changed.
 */
public class LevelData implements Serializable {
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

    /**
     * Same nested name as JoinClubData.DataBean but a different type; the enclosing class name
     * tells them apart.
     */
    public static class DataBean implements Serializable {
        private int live_level;
        /**
         * The progress value is a String, not a number. Any use as a number or a percentage needs
         * parsing first, including a null check.
         */
        private String next_live_level_percent;

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public String getNext_live_level_percent() {
            return next_live_level_percent;
        }

        public void setNext_live_level_percent(String next_live_level_percent) {
            this.next_live_level_percent = next_live_level_percent;
        }

    }

}
