/*
 * Carries a status string and a list of ViewListBean rows, each holding one user's profile,
 * levels, club fields, a view time text and favourite and live flags. Unlike the other list beans
 * in this package, ViewListBean defines equality by uid alone, so collection lookups treat two
 * rows for the same user as the same element. All other members just store or return their fields.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class ViewList {

    private String status;
    /**
     * Null until setView_list runs; the getter returns the stored list itself, so removals made
     * through it affect this object.
     */
    private List<ViewListBean> view_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ViewListBean> getView_list() {
        return view_list;
    }

    public void setView_list(List<ViewListBean> view_list) {
        this.view_list = view_list;
    }

    public static class ViewListBean {

        private String nickname;

        private String avatar;

        private String sign;

        private int gender;

        private String age;

        /**
         * is_live, is_fav and in_room are Strings in this bean, whereas UserCardData keeps is_fav
         * as a boolean and in_room as a long.
         */
        private String is_live;

        private String is_fav;

        /**
         * The only field equals looks at; changing uid after a bean has been placed in a
         * collection changes which elements it matches.
         */
        private long uid;

        private int wealth_level;

        private String in_room;

        private int live_level;

        private String view_at_text;

        private int noble_level;

        //骑士团称号 1骑士  2尊贵骑士  3传奇  4王者
        private int in_club_ward;

        // 头像框
        private String avatar_frame;
        // 座驾 是否是专属，也就是解锁
        private String avatar_frame_pro;

        //骑士团等级
        private String in_club_level;
        //骑士团名字
        private String in_club_name;


        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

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

        public int getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(int noble_level) {
            this.noble_level = noble_level;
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

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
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

        public String getView_at_text() {
            return view_at_text;
        }

        public void setView_at_text(String view_at_text) {
            this.view_at_text = view_at_text;
        }

        /**
         * Two beans are equal when both are ViewListBean instances with the same uid, whatever
         * their other fields hold. Example: beans with uid 42 and nicknames "a" and "b" compare
         * equal, so List.contains, indexOf and remove on a view list find either one by the other.
         */
        @Override
        public boolean equals(Object obj) {
            // A null argument returns false before any cast, so the uid read below never runs on
            // null.
            if (obj == null)
                return false;
            else {
                // instanceof also accepts subclasses of ViewListBean; any other type, including
                // the other list beans that have a uid, falls through to return false after the
                // block.
                if (obj instanceof ViewListBean) {
                    return (this.uid == ((ViewListBean) obj).getUid());
                }
                return false;
            }
        }

    }
}
