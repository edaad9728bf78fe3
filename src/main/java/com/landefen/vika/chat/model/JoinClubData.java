/*
 * Holds the room id and a nested DataBean that carries only a uid.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A user joined the room's club.
 */
public class JoinClubData implements Serializable {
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
     * Its only field is a long uid, which reads 0 if never set.
     */
    public static class DataBean implements Serializable {
        private long uid;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

    }

}
