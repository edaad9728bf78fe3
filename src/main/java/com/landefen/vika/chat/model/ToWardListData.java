/*
 * Carries a status string and a list of ToWardListBean rows, each row holding one user's profile,
 * level numbers, club fields and three button strings. The outer class hands back the same List
 * reference it was given, so changes made through the getter's result change the stored list.
 * Every row accessor only stores or returns a field; nothing checks ranges or formats, and unset
 * fields read 0 or null.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class ToWardListData {

    private String status;
    /**
     * Null until setTo_ward_list runs; callers that iterate it must treat an empty list and a
     * missing list as different cases.
     */
    private List<ToWardListBean> to_ward_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ToWardListBean> getTo_ward_list() {
        return to_ward_list;
    }

    public void setTo_ward_list(List<ToWardListBean> to_ward_list) {
        this.to_ward_list = to_ward_list;
    }

    /**
     * Static nested row type with only the implicit no-argument constructor, filled through its
     * setters; it keeps Object's identity-based equals, unlike ViewListBean, so two rows with the
     * same uid are not equal.
     */
    public static class ToWardListBean {

        private String nickname;
        private String avatar;
        private String sign;
        private int gender;
        private String age;
        private int live_level;
        private int noble_level;
        /**
         * uid is a long here, matching UserCardData and ViewListBean but not the String uid in
         * ToUserClubPanelBean.
         */
        private long uid;
        /**
         * is_live and in_room are Strings here, while UserCardData stores in_room as a long, so
         * the same value cannot be compared between the two types without a conversion.
         */
        private String is_live;
        private int wealth_level;
        private int ward_level;
        private String ward_name;
        /**
         * rank is text, not an int, so sorting rows by it lexically would put "10" before "9";
         * numeric order needs a parse.
         */
        private String rank;
        private String text;
        /**
         * The three button_ fields are plain strings passed through unchanged; this class attaches
         * no behaviour to button_click or button_action.
         */
        private String button_click;
        private String button_action;
        private String button_text;
        private String in_club_level;
        private String in_club_name;
        /**
         * in_club_ward is an int, while in_club_level and in_club_name beside it are Strings.
         */
        private int in_club_ward;
        private String in_room;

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

        public int getWard_level() {
            return ward_level;
        }

        public void setWard_level(int ward_level) {
            this.ward_level = ward_level;
        }

        public String getWard_name() {
            return ward_name;
        }

        public void setWard_name(String ward_name) {
            this.ward_name = ward_name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getButton_click() {
            return button_click;
        }

        public void setButton_click(String button_click) {
            this.button_click = button_click;
        }

        public String getButton_action() {
            return button_action;
        }

        public void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }
    }
}
