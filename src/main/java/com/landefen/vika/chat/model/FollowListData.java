/*
 * Holds a status string and a list of followed-user entries, each a bean of profile, avatar-box
 * picture, club, room and level values. Every member only stores and returns what was set.
 * FollowListBean does not override equals, so two entries with the same uid are still distinct to
 * collections that use equals.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class FollowListData {

    private String status;
    /**
     * Null until set. The getter returns this same list, so adding or removing through it changes
     * the holder.
     */
    private List<FollowListBean> follow_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FollowListBean> getFollow_list() {
        return follow_list;
    }

    public void setFollow_list(List<FollowListBean> follow_list) {
        this.follow_list = follow_list;
    }

    /**
     * Static nested bean. The flags is_fav, is_live and in_room are Strings, so a check compares
     * text rather than testing a boolean.
     */
    public static class FollowListBean {

        private String age;
        private String avatar;
        /**
         * Three avatar-box picture fields are kept apart, one with an _ios suffix. Nothing here
         * picks between them, so the caller chooses which to use.
         */
        private String avatar_box_in_pic;
        private String avatar_box_in_pic_ios;
        private String avatar_box_pic;// 用户头像框
        private int gender;
        private String in_club_level;
        private String in_club_name;
        /**
         * An int, unlike the String club level and name. Its accessors follow directly, before the
         * remaining fields are declared.
         */
        private int in_club_ward;

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

        private String in_room;
        /**
         * A text kept beside in_room. The two are set independently, so nothing keeps them
         * consistent.
         */
        private String in_room_text;
        private String is_fav;
        private String is_live;
        private int live_level;
        private String nickname;
        private int noble_level;
        private String sign;
        /**
         * The only long field; it defaults to 0 until set.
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar_box_in_pic() {
            return avatar_box_in_pic;
        }

        public void setAvatar_box_in_pic(String avatar_box_in_pic) {
            this.avatar_box_in_pic = avatar_box_in_pic;
        }

        public String getAvatar_box_in_pic_ios() {
            return avatar_box_in_pic_ios;
        }

        public void setAvatar_box_in_pic_ios(String avatar_box_in_pic_ios) {
            this.avatar_box_in_pic_ios = avatar_box_in_pic_ios;
        }

        public String getAvatar_box_pic() {
            return avatar_box_pic;
        }

        public void setAvatar_box_pic(String avatar_box_pic) {
            this.avatar_box_pic = avatar_box_pic;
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

        public String getIn_room() {
            return in_room;
        }

        public void setIn_room(String in_room) {
            this.in_room = in_room;
        }

        public String getIn_room_text() {
            return in_room_text;
        }

        public void setIn_room_text(String in_room_text) {
            this.in_room_text = in_room_text;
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
