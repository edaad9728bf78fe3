/*
 * Holds a status string and a list of club member entries, each a plain bean of profile, presence
 * and club-membership values with one getter and one setter per field. The outer object keeps the
 * list reference it is given, and the getter returns that same reference, so changes made through
 * it show in the holder. Nothing is computed or validated here. Every String field stays null and
 * every numeric field stays 0 until its setter is called.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class ClubUserListData {
    private String status;
    /**
     * The member list is null until setClub_user_list is called, so callers must check it before
     * iterating. Field names use snake_case and the accessors mirror them, so renaming a field
     * means renaming its getter and setter as well.
     */
    private List<ClubUserListBean> club_user_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ClubUserListBean> getClub_user_list() {
        return club_user_list;
    }

    public void setClub_user_list(List<ClubUserListBean> club_user_list) {
        this.club_user_list = club_user_list;
    }

    /**
     * Static nested, so entries can be created without an outer ClubUserListData. The flags
     * in_room and is_live are Strings, not booleans, so a check must compare text. The age and
     * rank fields are also Strings.
     */
    public static class ClubUserListBean {
        private String avatar;
        private String nickname;
        private int noble_level;
        private int gender;
        private String age;
        private String in_room;
        private String is_live;
        private String last_online_at_text;
        private String sign;
        /**
         * The only long field in the entry; it stays 0 until setUid is called.
         */
        private long uid;
        private String avatar_frame;// 用户信息-头像框
        private String avatar_frame_pro;// 用户信息-头像框特效
        private String to_user_club_end_at_text;// 到期时间
        private String to_user_club_level;// 家族等级
        private String to_user_club_name;// 家族名称
        private String rank;// 排名
        /**
         * Stored as text like the other to_user_club_ fields, so nothing here can compare or sum
         * it without parsing it first.
         */
        private String to_user_club_exp_text;

        /**
         * These accessors come before the field they use. Java lets methods use a field declared
         * later in the class body, so this order changes nothing.
         */
        public int getTo_user_club_ward() {
            return to_user_club_ward;
        }

        public void setTo_user_club_ward(int to_user_club_ward) {
            this.to_user_club_ward = to_user_club_ward;
        }

        /**
         * An int, unlike the String club level and name beside it; it defaults to 0 when never
         * set.
         */
        private int to_user_club_ward;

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

        /**
         * Declared after the accessors above and before their own accessors further down. Like the
         * other int levels, both default to 0.
         */
        private int live_level;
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

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTo_user_club_name() {
            return to_user_club_name;
        }

        public void setTo_user_club_name(String to_user_club_name) {
            this.to_user_club_name = to_user_club_name;
        }

        public String getTo_user_club_level() {
            return to_user_club_level;
        }

        public void setTo_user_club_level(String to_user_club_level) {
            this.to_user_club_level = to_user_club_level;
        }

        public String getTo_user_club_end_at_text() {
            return to_user_club_end_at_text;
        }

        public void setTo_user_club_end_at_text(String to_user_club_end_at_text) {
            this.to_user_club_end_at_text = to_user_club_end_at_text;
        }

        public String getTo_user_club_exp_text() {
            return to_user_club_exp_text;
        }

        public void setTo_user_club_exp_text(String to_user_club_exp_text) {
            this.to_user_club_exp_text = to_user_club_exp_text;
        }
    }
}
