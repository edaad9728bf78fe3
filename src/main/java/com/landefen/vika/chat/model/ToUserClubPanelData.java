/*
 * Holds the result of a club panel lookup: a top-level join flag and status string plus one nested
 * ToUserClubPanelBean carrying the panel's profile and club fields. Every accessor only stores or
 * returns its field, with no validation or conversion, so an unset int reads 0 and an unset String
 * or bean reads null. Code that reads the nested bean has to go through getTo_user_club_panel
 * first and handle null when that object was never set.
 */
package com.landefen.vika.chat.model;

public class ToUserClubPanelData {

    /**
     * Kept as an int rather than a boolean, so the setter accepts any integer; until it is set it
     * reads 0.
     */
    private int is_join_club;
    /**
     * A single nested object, not a list; it is null until setTo_user_club_panel is called, so a
     * chained read such as getTo_user_club_panel().getNickname() throws NullPointerException when
     * it is absent.
     */
    private ToUserClubPanelBean to_user_club_panel;
    private String status;

    public int getIs_join_club() {
        return is_join_club;
    }

    public void setIs_join_club(int is_join_club) {
        this.is_join_club = is_join_club;
    }

    public ToUserClubPanelBean getTo_user_club_panel() {
        return to_user_club_panel;
    }

    public void setTo_user_club_panel(ToUserClubPanelBean to_user_club_panel) {
        this.to_user_club_panel = to_user_club_panel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without an outer ToUserClubPanelData instance; it has
     * only the implicit no-argument constructor, so its values arrive through the setters.
     */
    public static class ToUserClubPanelBean {

        private int to_user_club_notify;
        private int to_user_club_ward;
        private int to_user_club_badge;
        private String avatar;
        private String nickname;
        private String sign;
        private int gender;
        /**
         * age is a String, not a number, here and in the other beans of this package, so numeric
         * comparisons need a parse first.
         */
        private String age;
        private int live_level;
        private String to_user_club_end_at_text;
        private String to_user_club_exp_text;
        private String to_user_club_level;
        private String to_user_club_name;
        /**
         * The percent arrives as text; to drive a numeric control it must be parsed, and the
         * caller has to handle null or non-numeric text.
         */
        private String to_user_club_next_level_percent;
        /**
         * uid is a String in this bean but a long in ToWardListBean, ViewListBean,
         * WantTalkUserListBean and UserCardData, so comparing ids across these types needs a
         * conversion.
         */
        private String uid;
        private int wealth_level;

        public int getTo_user_club_notify() {
            return to_user_club_notify;
        }

        public void setTo_user_club_notify(int to_user_club_notify) {
            this.to_user_club_notify = to_user_club_notify;
        }

        public int getTo_user_club_ward() {
            return to_user_club_ward;
        }

        public void setTo_user_club_ward(int to_user_club_ward) {
            this.to_user_club_ward = to_user_club_ward;
        }

        public int getTo_user_club_badge() {
            return to_user_club_badge;
        }

        public void setTo_user_club_badge(int to_user_club_badge) {
            this.to_user_club_badge = to_user_club_badge;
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

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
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

        public String getTo_user_club_level() {
            return to_user_club_level;
        }

        public void setTo_user_club_level(String to_user_club_level) {
            this.to_user_club_level = to_user_club_level;
        }

        public String getTo_user_club_name() {
            return to_user_club_name;
        }

        public void setTo_user_club_name(String to_user_club_name) {
            this.to_user_club_name = to_user_club_name;
        }

        public String getTo_user_club_next_level_percent() {
            return to_user_club_next_level_percent;
        }

        public void setTo_user_club_next_level_percent(String to_user_club_next_level_percent) {
            this.to_user_club_next_level_percent = to_user_club_next_level_percent;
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
    }
}
