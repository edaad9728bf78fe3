/*
 * Holds a status string and the list of joined clubs, each a JoinClubListBean pairing a user
 * profile (uid, nickname, avatar, gender, age, live level, room and live markers) with
 * to_user_club_ fields: name, level, end and experience text, and badge, ward and notify ints.
 * Accessors read or write fields directly, so values are stored exactly as set and the list is
 * shared by reference. No equality is defined, so entries compare by identity.
 */
package com.landefen.vika.chat.model;

import java.util.List;

/**
 * 已加入的俱乐部列表
 */
public class JoinClubListData {

    private String status;
    private List<JoinClubListBean> join_club_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<JoinClubListBean> getJoin_club_list() {
        return join_club_list;
    }

    public void setJoin_club_list(List<JoinClubListBean> join_club_list) {
        this.join_club_list = join_club_list;
    }

    public static class JoinClubListBean {

        private long uid;
        private String nickname;
        private String avatar;
        /**
         * Here gender and live_level are Strings, unlike the int fields of the same names in the
         * other user models of this package. Code that moves values between these types has to
         * convert them and handle null.
         */
        private String gender;
        private String age;
        private String live_level;
        private String in_room;
        private String is_live;
        private String to_user_club_name;
        private String to_user_club_level;
        /**
         * End date and experience arrive as display text, so nothing here can compare dates or add
         * experience numerically.
         */
        private String to_user_club_end_at_text;
        private String to_user_club_exp_text;
        /**
         * badge, ward and notify are ints with no range check; each reads 0 until its setter runs.
         */
        private int to_user_club_badge;
        private int to_user_club_ward;
        private int to_user_club_notify;

        public int getTo_user_club_ward() {
            return to_user_club_ward;
        }

        public void setTo_user_club_ward(int to_user_club_ward) {
            this.to_user_club_ward = to_user_club_ward;
        }

        public int getTo_user_club_notify() {
            return to_user_club_notify;
        }

        public void setTo_user_club_notify(int to_user_club_notify) {
            this.to_user_club_notify = to_user_club_notify;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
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

        public String getLive_level() {
            return live_level;
        }

        public void setLive_level(String live_level) {
            this.live_level = live_level;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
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

        public int getTo_user_club_badge() {
            return to_user_club_badge;
        }

        public void setTo_user_club_badge(int to_user_club_badge) {
            this.to_user_club_badge = to_user_club_badge;
        }
    }
}
