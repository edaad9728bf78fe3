/*
 * Models a room join list response: a status string plus a list of RoomJoinListBean entries
 * holding flat profile fields with plain accessors. No field is derived or validated, getters
 * return exactly what setters stored, and unset fields keep Java defaults, null for Strings and
 * lists and 0 for numbers.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class RoomJoinListData {

    private String status;
    /**
     * Null until set; check before iterating.
     */
    private List<RoomJoinListBean> room_join_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RoomJoinListBean> getRoom_join_list() {
        return room_join_list;
    }

    public void setRoom_join_list(List<RoomJoinListBean> room_join_list) {
        this.room_join_list = room_join_list;
    }

    /**
     * Has the same sixteen fields and types as RoomAdmin.RoomAdminBean, yet the two classes share
     * no supertype, so an entry of one can't be passed where the other is expected without copying
     * each field.
     */
    public static class RoomJoinListBean {

        private String last_online_at_text;
        private String nickname;
        private String avatar;
        private String sign;
        /**
         * age is a String here, so numeric use needs parsing, with a null or non-numeric value
         * handled by the caller.
         */
        private String age;
        private String in_club_level;
        private String in_club_name;
        /**
         * in_club_ward is an int while in_club_level is a String; keep each comparison in its own
         * type.
         */
        private int in_club_ward;
        private String in_room;
        private int is_fav;
        private String is_live;
        private int gender;//性别
        private int live_level;
        private int noble_level;
        /**
         * Without an equals or hashCode override, list lookups match only the same object; to find
         * a user by uid, compare getUid values directly.
         */
        private long uid;
        private int wealth_level;

        public String getLast_online_at_text() {
            return last_online_at_text;
        }

        public void setLast_online_at_text(String last_online_at_text) {
            this.last_online_at_text = last_online_at_text;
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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getIn_club_level() {
            return in_club_level;
        }

        public void setIn_club_level(String in_club_level) {
            this.in_club_level = in_club_level;
        }

        public String getIn_club_name() {
            return in_club_name;
        }

        public void setIn_club_name(String in_club_name) {
            this.in_club_name = in_club_name;
        }

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

        public String getIn_room() {
            return in_room;
        }

        public void setIn_room(String in_room) {
            this.in_room = in_room;
        }

        public int getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }
        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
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
    }
}
