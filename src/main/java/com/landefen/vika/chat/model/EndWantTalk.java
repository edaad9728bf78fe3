/*
 * Names the room and the target user of the event; the user carries only a uid, kept as a String,
 * and both levels start null.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The owner stopped pulling a user onto the mic.
 */
public class EndWantTalk implements Serializable {
    private String room_id;
    private UserBean to_user;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public UserBean getTo_user() {
        return to_user;
    }

    public void setTo_user(UserBean to_user) {
        this.to_user = to_user;
    }

    /**
     * Only the uid string is kept, so reading it needs a null check on getTo_user() first.
     */
    public static class UserBean implements Serializable {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

}
