/*
 * Holds a club panel response: a status and one ClubPanelBean describing a club and one user
 * profile. The bean mixes club facts such as name, level, member count and rank, profile data such
 * as uid, avatar, nickname, gender, age and levels, and three bean amounts, each kept both as a
 * raw String and as a _txt display String. Every member is a plain field with a getter and setter;
 * nothing derives one value from another or checks ranges, so callers keep related pairs
 * consistent themselves.
 */
package com.landefen.vika.chat.model;

public class ClubPanelData {

    /**
     * club_panel : {"club_intro":"公会介绍或公会简介","club_level":"公会等级","club_name":"公会名称","club_member_count":"公会成员数量","is_join_club":1,"next_club_level_percent":"距下一级进度","uid":"主播id","avatar":"头像","nickname":"昵称","gender":"性别 0女 1男","age":"年龄"}
     * status : 200
     */

    private ClubPanelBean club_panel;
    /**
     * status is a String, so compare it as text.
     */
    private String status;

    /**
     * Returns null until set, so check it before reading any panel field.
     */
    public ClubPanelBean getClub_panel() {
        return club_panel;
    }

    public void setClub_panel(ClubPanelBean club_panel) {
        this.club_panel = club_panel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The doc comment covers the first eleven fields; those from wealth_level down are additional
     * keys.
     */
    public static class ClubPanelBean {
        /**
         * club_intro : 公会介绍或公会简介
         * club_level : 公会等级
         * club_name : 公会名称
         * club_member_count : 公会成员数量
         * is_join_club : 1
         * next_club_level_percent : 距下一级进度
         * uid : 主播id
         * avatar : 头像
         * nickname : 昵称
         * gender : 性别 0女 1男
         * age : 年龄
         */

        private String club_intro;
        /**
         * club_level is a String here, while live_level and wealth_level are ints, so compare it
         * as text or parse it first.
         */
        private String club_level;
        private String club_name;
        /**
         * The member count is held as text, so it needs Integer.parseInt before numeric use.
         */
        private String club_member_count;
        /**
         * is_join_club is an int; the sample gives 1, and it reads 0 when the payload omits it.
         */
        private int is_join_club;
        private String next_club_level_percent;
        /**
         * uid is a String in this bean but a long in BrokerHostListData.BrokerHostListBean.
         * Long.parseLong converts it and throws NumberFormatException on non-numeric text.
         */
        private String uid;
        private String avatar;
        private String nickname;
        /**
         * gender is an int that the doc comment codes as 0 or 1; nothing rejects other values.
         */
        private int gender;
        private String age;
        /**
         * wealth_level and live_level are ints that default to 0 when unset.
         */
        private int wealth_level;

        private int live_level;
        private String sign;

        /**
         * club_state, in_club_ward and is_new_join_club are ints that read 0 when absent, and no
         * constants here name their values.
         */
        private int club_state;
        /**
         * club_bean and first_club_bean, like club_rename_bean below, each have a _txt companion
         * field. The setters are independent, so updating a raw value leaves its text unchanged.
         */
        private String club_bean;
        private String first_club_bean;
        private int in_club_ward;

        private int is_new_join_club;
        private String club_rename_bean;

        /**
         * club_rank_type is a String, so matching a rank type is a text comparison, and
         * club_rank_text is kept separately for display.
         */
        private String club_rank_type;
        private String club_rank_text;

        /**
         * These display texts are set on their own and are never computed from club_bean,
         * first_club_bean or club_rename_bean.
         */
        private String first_club_bean_txt;
        private String club_bean_txt;
        private String club_rename_bean_txt;


        public String getClub_bean_txt() {
            return club_bean_txt;
        }

        public void setClub_bean_txt(String club_bean_txt) {
            this.club_bean_txt = club_bean_txt;
        }

        public String getFirst_club_bean_txt() {
            return first_club_bean_txt;
        }

        public void setFirst_club_bean_txt(String first_club_bean_txt) {
            this.first_club_bean_txt = first_club_bean_txt;
        }

        public String getClub_rename_bean() {
            return club_rename_bean;
        }

        public void setClub_rename_bean(String club_rename_bean) {
            this.club_rename_bean = club_rename_bean;
        }

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

        public int getClub_state() {
            return club_state;
        }

        public void setClub_state(int club_state) {
            this.club_state = club_state;
        }

        public int getIs_new_join_club() {
            return is_new_join_club;
        }

        public void setIs_new_join_club(int is_new_join_club) {
            this.is_new_join_club = is_new_join_club;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getClub_bean() {
            return club_bean;
        }

        public void setClub_bean(String club_bean) {
            this.club_bean = club_bean;
        }

        public String getFirst_club_bean() {
            return first_club_bean;
        }

        public void setFirst_club_bean(String first_club_bean) {
            this.first_club_bean = first_club_bean;
        }

        public String getClub_intro() {
            return club_intro;
        }

        public void setClub_intro(String club_intro) {
            this.club_intro = club_intro;
        }

        public String getClub_level() {
            return club_level;
        }

        public void setClub_level(String club_level) {
            this.club_level = club_level;
        }

        public String getClub_member_count() {
            return club_member_count;
        }

        public void setClub_member_count(String club_member_count) {
            this.club_member_count = club_member_count;
        }

        public String getClub_name() {
            return club_name;
        }

        public void setClub_name(String club_name) {
            this.club_name = club_name;
        }

        public int getIs_join_club() {
            return is_join_club;
        }

        public void setIs_join_club(int is_join_club) {
            this.is_join_club = is_join_club;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public String getNext_club_level_percent() {
            return next_club_level_percent;
        }

        public void setNext_club_level_percent(String next_club_level_percent) {
            this.next_club_level_percent = next_club_level_percent;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public String getClub_rank_type() {
            return club_rank_type;
        }

        public void setClub_rank_type(String club_rank_type) {
            this.club_rank_type = club_rank_type;
        }

        public String getClub_rank_text() {
            return club_rank_text;
        }

        public void setClub_rank_text(String club_rank_text) {
            this.club_rank_text = club_rank_text;
        }

        public String getClub_rename_bean_txt() {
            return club_rename_bean_txt;
        }

        public void setClub_rename_bean_txt(String club_rename_bean_txt) {
            this.club_rename_bean_txt = club_rename_bean_txt;
        }
    }
}
