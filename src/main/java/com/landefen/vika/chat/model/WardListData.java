/*
 * Holds one response made of a status string and a list of ward entries, each entry a flat record
 * of one user's profile, club, live and level fields. The types have no logic: each field is read
 * and written only through its getter and setter pair, with no checks or conversions. Unset object
 * fields stay null and unset int or long fields stay 0, so a missing value cannot be told apart
 * from a real zero.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class WardListData {

    private String status;
    /**
     * Null until setWard_list is called; getWard_list returns it as is, so callers must check for
     * null before iterating.
     */
    private List<WardListBean> ward_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WardListBean> getWard_list() {
        return ward_list;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getWard_list.
     */
    public void setWard_list(List<WardListBean> ward_list) {
        this.ward_list = ward_list;
    }

    /**
     * One entry in ward_list; it stores values exactly as they are set, with no defaults beyond
     * Java's own.
     */
    public static class WardListBean {

        private String nickname;
        private String avatar;
        private String sign;
        /**
         * Numeric-looking values come in mixed types: gender and the level fields are int, while
         * age, in_club_level and rank are String, so compare or parse them by their declared type.
         */
        private int gender;
        private String age;
        private String in_club_level;
        private String in_club_name;
        private int in_club_ward;
        /**
         * in_room and is_live are Strings rather than booleans, so any yes/no test must compare
         * the text itself.
         */
        private String in_room;
        private String is_live;
        private int live_level;
        private int noble_level;
        /**
         * The only long field in the entry; it is 0 when never set.
         */
        private long uid;
        private int wealth_level;
        private int ward_level;
        private String ward_icon;
        private String ward_name;
        private String text;
        private String rank;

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

        /**
         * Returns 0 when setUid was never called.
         */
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

        public String getWard_icon() {
            return ward_icon;
        }

        public void setWard_icon(String ward_icon) {
            this.ward_icon = ward_icon;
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

        /**
         * Returns the rank text as set, or null; no ordering is applied here.
         */
        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
