/*
 * Wraps a single WardLevelDataBean in the ward_level_data field, so reading any value means going
 * through getWard_level_data first, which is null until set. The inner bean keeps the guard state
 * as flat fields, a list of strings and a nested UserBean shown with it. All three classes
 * implement Serializable, so the whole tree can be put into an Intent or Bundle extra.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The guard ("protect") the user holds or can open for an anchor, with its levels.
 */
public class WardLevelData implements Serializable {
    private WardLevelDataBean ward_level_data;

    public WardLevelDataBean getWard_level_data() {
        return ward_level_data;
    }

    public void setWard_level_data(WardLevelDataBean ward_level_data) {
        this.ward_level_data = ward_level_data;
    }

    /**
     * A flat holder for one guard record. Strings are stored as given, so both null and empty
     * texts reach the view layer unchanged and must be handled there.
     */
    public static class WardLevelDataBean implements Serializable {
        /**
         * An int that reads 0 when never set, which callers can't tell apart from a 0 that was
         * set.
         */
        private int is;
        /**
         * Like is, an unset level reads as 0.
         */
        private int level;
        private String intro;
        private String start_text;
        private String end_text;
        private String rule_detail;
        /**
         * The button is described by three strings: its text, button_click and button_action. None
         * is interpreted here, so their format is whatever the setter received.
         */
        private String button_text;
        private String button_click;
        private String button_action;
        /**
         * A plain list of strings. getList returns the stored list, not a copy.
         */
        private List<String> list;
        private UserBean user;

        public int getIs() {
            return is;
        }

        public void setIs(int is) {
            this.is = is;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getStart_text() {
            return start_text;
        }

        public void setStart_text(String start_text) {
            this.start_text = start_text;
        }

        public String getEnd_text() {
            return end_text;
        }

        public void setEnd_text(String end_text) {
            this.end_text = end_text;
        }

        public String getRule_detail() {
            return rule_detail;
        }

        public void setRule_detail(String rule_detail) {
            this.rule_detail = rule_detail;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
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

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A third nested UserBean, distinct in type from the ones in WheelHistroyData and
         * ToJoinRoomData. It carries display fields only, with no uid.
         */
        public static class UserBean implements Serializable {
            private String avatar;
            private String nickname;
            private String sign;
            /**
             * noble_level is an int, so an unset value reads as 0 rather than null.
             */
            private int noble_level;
            private String to_user_club_name;
            /**
             * The club level is a String while to_user_club_ward is an int, so the two need
             * different empty checks: null or empty text for the level, and 0 for the ward.
             */
            private String to_user_club_level;
            private int to_user_club_ward;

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

            public int getNoble_level() {
                return noble_level;
            }

            public void setNoble_level(int noble_level) {
                this.noble_level = noble_level;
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

            public int getTo_user_club_ward() {
                return to_user_club_ward;
            }

            public void setTo_user_club_ward(int to_user_club_ward) {
                this.to_user_club_ward = to_user_club_ward;
            }

        }

    }

}
