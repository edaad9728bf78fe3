/*
 * Wraps a status string, a share_link string and a list of InviterUserBean records, each a flat
 * user profile with nickname, avatar, sign, gender, age, distance and last-online text, club
 * fields, room and live markers, levels and a uid. Accessors pass values straight through without
 * validation. As a result, the list returned is the stored instance itself, and it stays null
 * until setInviter_user is called. Neither class overrides equals or hashCode, so two beans with
 * the same uid are still distinct in sets and maps.
 */
package com.landefen.vika.chat.model;

import java.util.List;

/**
 * 邀请人信息
 */
public class InviterUserData {

    private String status;
    private String share_link;
    /**
     * getInviter_user hands back this same list object, so adding or removing entries through it
     * changes this instance.
     */
    private List<InviterUserBean> inviter_user;

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<InviterUserBean> getInviter_user() {
        return inviter_user;
    }

    public void setInviter_user(List<InviterUserBean> inviter_user) {
        this.inviter_user = inviter_user;
    }

    /**
     * Field types are mixed. gender, in_club_ward and the level fields are ints that default to 0,
     * while age, in_club_level, in_room, is_fav and is_live are Strings that default to null. A
     * check on one of those Strings therefore has to handle null as well as its text values.
     */
    public static class InviterUserBean {
        private String nickname;
        private String avatar;
        private String sign;
        private int gender;
        private String room_cover;
        private String age;
        /**
         * distance_text and last_online_at_text hold ready-made text; nothing in this class
         * computes them from coordinates or timestamps.
         */
        private String distance_text;
        private String in_club_level;
        private String in_club_name;
        private int in_club_ward;
        private String in_room;
        private String is_fav;
        private String is_live;
        private String last_online_at_text;
        private int live_level;
        private int noble_level;
        /**
         * uid is a primitive long, so a bean that was never given one reports 0 rather than null.
         */
        private long uid;
        private int wealth_level;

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

        public String getRoom_cover() {
            return room_cover;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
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

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getLast_online_at_text() {
            return last_online_at_text;
        }

        public void setLast_online_at_text(String last_online_at_text) {
            this.last_online_at_text = last_online_at_text;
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
