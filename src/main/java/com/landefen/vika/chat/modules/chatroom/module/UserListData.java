/*
 * Data holder for a user list response with a hidden count, an online count, a status string and a
 * list of per-user entries. Each entry carries an id, level values and image strings. Every field
 * is read and written only through plain getters and setters, with no validation.
 */
package com.landefen.vika.chat.modules.chatroom.module;

import java.io.Serializable;
import java.util.List;

/**
 * 用户列表
 */

public class UserListData implements Serializable {
    /**
     * Stored as an int, unlike online_count, which is a String and must be parsed before any
     * arithmetic with this value.
     */
    private int stealth_count;

    private String online_count;

    private String status;

    /**
     * Null until setUser_list is called; getUser_list returns this same list reference, so changes
     * made through it affect this object.
     */
    private List<UserListBean> user_list;

    public int getStealth_count() {
        return stealth_count;
    }

    public void setStealth_count(int stealth_count) {
        this.stealth_count = stealth_count;
    }

    public String getOnline_count() {
        return online_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * One entry of user_list: uid is a long, the level fields are ints that stay 0 when unset, and
     * score and the image fields are Strings that stay null.
     */
    public static class UserListBean {
        private long uid;

        private int wealth_level;

        private String avatar;

        /**
         * Held as text rather than a number, so callers must parse it before comparing or sorting
         * entries.
         */
        private String score;

        private int ward_level;

        private String avatar_frame;

        private String avatar_frame_pro;

        private int noble_level;

        private String user_game_icon;

        public String getUser_game_icon() {
            return user_game_icon;
        }

        public void setUser_game_icon(String user_game_icon) {
            this.user_game_icon = user_game_icon;
        }

        public int getWard_level() {
            return ward_level;
        }

        public void setWard_level(int ward_level) {
            this.ward_level = ward_level;
        }

        public String getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(String avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public String getAvatar_frame_pro() {
            return avatar_frame_pro;
        }

        public void setAvatar_frame_pro(String avatar_frame_pro) {
            this.avatar_frame_pro = avatar_frame_pro;
        }

        public int getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(int noble_level) {
            this.noble_level = noble_level;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
