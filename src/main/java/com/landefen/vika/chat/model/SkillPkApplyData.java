/*
 * Holds a skill PK invitation as a room id, a timeout value and a nested user, each reached
 * through a plain getter and setter. Nothing here checks or converts values, so an unset room_id
 * stays null and an unset timeout reads as 0.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A skill PK invitation from another anchor.
 */
public class SkillPkApplyData implements Serializable {
    private String room_id;
    private int timeout;
    private UserBean user;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * This is a type of its own, separate from the same-named classes nested in ToJoinRoomData and
     * the other models, so they can't be assigned to one another. It implements Serializable
     * because serializing the outer object serializes this field too.
     */
    public static class UserBean implements Serializable {
        private long uid;
        private String nickname;
        private String avatar;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

}
