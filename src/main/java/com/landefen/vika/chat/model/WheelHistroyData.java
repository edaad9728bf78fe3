/*
 * Holds a list of draw records, each a ListBean with a name, picture, text, a bean_need value and
 * the drawing user. The outer class only wraps the list, which is null until set, and hands it out
 * without copying. The nested types implement Serializable so the whole record list can be
 * serialized together.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Draw records of the wheel, egg and monster games.
 */
public class WheelHistroyData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Every text field is a String with no parsing or validation, so values come back
     * exactly as set.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String pic;
        private String text;
        /**
         * bean_need is a String, not a number, so any arithmetic or sorting on it needs parsing
         * first.
         */
        private String bean_need;
        private UserBean user;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBean_need() {
            return bean_need;
        }

        public void setBean_need(String bean_need) {
            this.bean_need = bean_need;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The user of a record. It is a type of its own, separate from the other nested UserBean
         * classes, and has more fields than they do.
         */
        public static class UserBean implements Serializable {
            /**
             * uid is a long that reads 0 when never set.
             */
            private long uid;
            private String nickname;
            private String avatar;
            /**
             * gender and noble_level are ints that read 0 when unset, so an unset value can't be
             * told apart from a 0 that was set.
             */
            private int gender;
            private int noble_level;
            /**
             * in_room and is_live are Strings rather than booleans or ints, so any flag check
             * compares text.
             */
            private String in_room;
            private String is_live;
            /**
             * The club fields mix types: name and level are Strings and in_club_ward is an int,
             * matching the to_user_club fields in WardLevelData.
             */
            private String in_club_name;
            private String in_club_level;
            private int in_club_ward;

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getNoble_level() {
                return noble_level;
            }

            public void setNoble_level(int noble_level) {
                this.noble_level = noble_level;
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

            public String getIn_club_name() {
                return in_club_name;
            }

            public void setIn_club_name(String in_club_name) {
                this.in_club_name = in_club_name;
            }

            public String getIn_club_level() {
                return in_club_level;
            }

            public void setIn_club_level(String in_club_level) {
                this.in_club_level = in_club_level;
            }

            public int getIn_club_ward() {
                return in_club_ward;
            }

            public void setIn_club_ward(int in_club_ward) {
                this.in_club_ward = in_club_ward;
            }

        }

    }

}
