/*
 * Holds a status string and a list of NearBean entries, each a flat user profile for a nearby
 * listing. A profile carries identity (uid, nickname, avatar, sign), personal details (gender,
 * age, height, job, weight), distance and last-online text, levels, club fields, two avatar-frame
 * strings and a list of DynamicPicsBean pictures. Accessors read and write fields directly with no
 * checks, so lists are shared by reference and unset fields are null or 0. NearBean defines equals
 * on uid alone, so List.contains or indexOf finds an entry by uid even when its other fields
 * differ.
 */
package com.landefen.vika.chat.model;

import java.util.List;

/**
 * 附近列表
 */
public class NearData {

    private String status;
    private List<NearBean> near;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NearBean> getNear() {
        return near;
    }

    public void setNear(List<NearBean> near) {
        this.near = near;
    }

    public static class NearBean {

        private String nickname;
        private String avatar;
        private String sign;
        private int gender;
        private String age;
        private String distance_text;
        private String in_room;
        /**
         * is_fav and is_fav_to_fav are ints here, while the same-named is_fav in InviterUserBean
         * is a String; both ints read 0 when unset.
         */
        private int is_fav;
        private int is_fav_to_fav;
        private String is_live;
        private String last_online_at_text;
        /**
         * live_level, wealth_level and noble_level are ints defaulting to 0, while in_club_level
         * is held as a String.
         */
        private int live_level;
        private long uid;
        private int wealth_level;
        private String area_pic;
        /**
         * height and weight are Strings, so they keep whatever units or text were set and need
         * parsing before numeric use.
         */
        private String height;
        private String job;
        private String weight;
        /**
         * dynamic_pics is stored and returned as the same list object, and it is null until
         * setDynamic_pics runs.
         */
        private List<DynamicPicsBean> dynamic_pics;
        /**
         * avatar_frame and avatar_frame_pro are separate strings; nothing in this class chooses
         * between them.
         */
        private String avatar_frame;
        private String avatar_frame_pro;
        private int in_club_ward;
        private String in_club_level;
        private String in_club_name;

        private int noble_level;

        public int getIs_fav_to_fav() {
            return is_fav_to_fav;
        }

        public void setIs_fav_to_fav(int is_fav_to_fav) {
            this.is_fav_to_fav = is_fav_to_fav;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public List<DynamicPicsBean> getDynamic_pics() {
            return dynamic_pics;
        }

        public void setDynamic_pics(List<DynamicPicsBean> dynamic_pics) {
            this.dynamic_pics = dynamic_pics;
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

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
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

        public String getArea_pic() {
            return area_pic;
        }

        public void setArea_pic(String area_pic) {
            this.area_pic = area_pic;
        }

        @Override
        public boolean equals(Object o) {
            // Only another NearBean passes instanceof, and null fails it and returns false. The
            // cast then allows uid to be compared as a primitive long with ==, ignoring every
            // other field. Beans never given a uid all sit at 0 and so equal each other.
            if (o instanceof NearBean) {
                NearBean user = (NearBean) o;
                return this.uid == (user.getUid());
            }
            return false;
        }
    }
}
