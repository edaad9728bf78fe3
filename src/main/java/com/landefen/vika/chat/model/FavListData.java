/*
 * Carries favourites data: a count and a status as strings, a nested list of ad entries and a list
 * of favourite-user entries. Each FavListBean stores profile, presence, club and button values. It
 * defines equality by uid alone, so two entries for the same user match even when their other
 * fields differ. All other members only store and return what was set.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class FavListData {

    /**
     * The count is kept as a String and is set separately from fav_list, so it need not equal
     * fav_list.size(). A caller that needs the number must parse it.
     */
    private String fav_count;
    private String status;
    /**
     * A list of lists: each outer element is itself a list of ListAdBean. A null outer list, an
     * empty outer list and an empty inner list are therefore distinct cases for a caller.
     */
    private List<List<ListAdBean>> fav_ad;
    private List<FavListBean> fav_list;


    public List<List<ListAdBean>> getFav_ad() {
        return fav_ad;
    }

    public void setFav_ad(List<List<ListAdBean>> fav_ad) {
        this.fav_ad = fav_ad;
    }

    public String getFav_count() {
        return fav_count;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FavListBean> getFav_list() {
        return fav_list;
    }

    public void setFav_list(List<FavListBean> fav_list) {
        this.fav_list = fav_list;
    }

    /**
     * A button is described by three Strings (text, click and link). This bean neither combines
     * nor checks them; whoever reads them decides how to use them.
     */
    public static class FavListBean {

        private String avatar;
        private String nickname;
        private int noble_level;
        private int gender;
        private String age;
        private String in_room;
        private String is_live;
        private int wealth_level;
        private String in_club_level;
        private String in_club_name;
        /**
         * An int, while in_club_level and in_club_name are Strings.
         */
        private int in_club_ward;
        private String button_text;
        private String button_click;
        private String button_link;
        /**
         * These accessors for button_link sit between field declarations. Where they sit in the
         * class body does not change behaviour.
         */
        public String getButton_link() {
            return button_link;
        }

        public void setButton_link(String button_link) {
            this.button_link = button_link;
        }
        private String last_online_at_text;
        private int live_level;
        private String sign;
        private long uid;
        private String avatar_frame;// 用户信息-头像框
        private String avatar_frame_pro;// 用户信息-头像框特效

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

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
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

        /**
         * Equality rests only on uid: beans with uid 42 and different nicknames are equal. Because
         * getClass() is used instead of instanceof, a subclass instance never equals a
         * FavListBean. Two beans whose uid was never set both hold 0 and so compare equal.
         * List.contains and indexOf, which use equals, follow this rule.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Null and objects of other classes return false before the cast below, so the cast
            // cannot throw.
            if (o == null || getClass() != o.getClass())
                return false;

            FavListBean favListBean = (FavListBean) o;
            return uid == favListBean.uid;
        }
    }


}
