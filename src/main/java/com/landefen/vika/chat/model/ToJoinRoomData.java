/*
 * Describes a room-join invitation as a room id plus user and to_user, which share the nested
 * UserBean type. Fields are only stored and returned: no method checks that room_id is set or that
 * the two users differ.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * An invitation to join a room together.
 */
public class ToJoinRoomData implements Serializable {
    private String room_id;
    private UserBean user;
    private UserBean to_user;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getTo_user() {
        return to_user;
    }

    public void setTo_user(UserBean to_user) {
        this.to_user = to_user;
    }

    /**
     * This is a type of its own, distinct from same-named nested classes elsewhere. It implements
     * Serializable so the outer object can be serialized whole.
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
