/*
 * Holds a ranking response as plain mutable data: a status string and a list of RankBean boards.
 * Each board carries display texts and links, a single owner entry, and two separate lists of
 * ListBean user entries. No method computes anything: every getter returns the stored reference
 * and every setter replaces it, so a list passed in is shared with the caller, not copied. Nothing
 * is initialized, so any list or string left unset stays null and numeric fields stay 0.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class RankListBean {

    /**
     * status is a free-form String; nothing here maps it to success or failure, so callers compare
     * it themselves.
     */
    private String status;
    /**
     * Null until set; callers must null-check before iterating, since an empty board list and a
     * missing one are different states here.
     */
    private List<RankBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RankBean> getList() {
        return list;
    }

    public void setList(List<RankBean> list) {
        this.list = list;
    }

    /**
     * One board. tips, left_txt, right_txt, right_link, detail_link and click_link are opaque
     * strings passed through unchanged; nothing here checks or parses them.
     */
    public static class RankBean {
        private String tips;
        private String right_link;
        private String right_txt;
        private String left_txt;

        private String detail_link;

        /**
         * Stored independently of user_list and list; nothing here links it to an entry in either
         * list.
         */
        private ListBean owner;


        private String name;//榜单名
        private String detail_name;//榜单详情名
        private String click_link;
        private String intro_name;
        private String intro;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getIntro_name() {
            return intro_name;
        }

        public void setIntro_name(String intro_name) {
            this.intro_name = intro_name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * user_list and list below have the same element type but are separate fields; filling one
         * leaves the other null, so code reading a board must know which of the two its source
         * fills.
         */
        private List<ListBean> user_list;

        public List<ListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<ListBean> user_list) {
            this.user_list = user_list;
        }
        /**
         * Declared between accessors; field order has no effect on behavior. Unrelated to the
         * outer RankListBean.list, which holds RankBean boards rather than ListBean entries.
         */
        private List<ListBean> list;
        public String getDetail_link() {
            return detail_link;
        }

        public void setDetail_link(String detail_link) {
            this.detail_link = detail_link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public String getClick_link() {
            return click_link;
        }

        public void setClick_link(String click_link) {
            this.click_link = click_link;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ListBean getOwner() {
            return owner;
        }

        public void setOwner(ListBean owner) {
            this.owner = owner;
        }

        public String getLeft_txt() {
            return left_txt;
        }

        public void setLeft_txt(String left_txt) {
            this.left_txt = left_txt;
        }

        public String getRight_txt() {
            return right_txt;
        }

        public void setRight_txt(String right_txt) {
            this.right_txt = right_txt;
        }

        public String getRight_link() {
            return right_link;
        }

        public void setRight_link(String right_link) {
            this.right_link = right_link;
        }

        /**
         * One user entry on a board. Types are mixed: rank, is_live and in_room are Strings while
         * is_fav, gender and the level fields are ints, so each comparison must match its field's
         * type, e.g. is_live against text and is_fav against a number.
         */
        public static class ListBean {
            /**
             * Kept as a String, so sorting by it is textual unless parsed first: "10" sorts before
             * "9".
             */
            private String rank;
            private String avatar_frame;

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

            private String avatar_frame_pro;
            private String text;//描述

            /**
             * Unlike RoomAdminBean, RoomJoinListBean and RoomHistoryBean, age here is an int, so
             * code shared across these beans can't treat age uniformly.
             */
            private int age;
            private String avatar;
            private int gender;
            private String in_club_level;
            private String in_club_name;
            private int in_club_ward;
            private int is_fav;
            private String in_room;
            private String is_live;
            private int live_level;
            private int noble_level;
            private String nickname;
            private String sign;
            /**
             * uid is a long; narrowing it to int would lose the high 32 bits of large ids.
             */
            private long uid;
            private int wealth_level;
            /**
             * button_click and button_text are stored as given; nothing here pairs them, so one
             * can be set without the other.
             */
            private String button_click;
            private String button_text;

            public int getIn_club_ward() {
                return in_club_ward;
            }

            public void setIn_club_ward(int in_club_ward) {
                this.in_club_ward = in_club_ward;
            }

            public int getNoble_level() {
                return noble_level;
            }

            public void setNoble_level(int noble_level) {
                this.noble_level = noble_level;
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

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            /**
             * The accessors are named isAnchor and setAnchor, so a JavaBeans-style mapper sees a
             * property called anchor, while a field-based mapper uses the field name isAnchor; the
             * two styles bind different keys.
             */
            private boolean isAnchor;

            public boolean isAnchor() {
                return isAnchor;
            }

            public void setAnchor(boolean anchor) {
                isAnchor = anchor;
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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getIn_room() {
                return in_room;
            }

            public void setIn_room(String in_room) {
                this.in_room = in_room;
            }

            public int getIs_fav() {
                return is_fav;
            }

            public void setIs_fav(int is_fav) {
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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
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
        }
    }
}
