/*
 * Holds a room history response: a status string and a list of RoomHistoryBean entries, each a
 * flat user profile. Unlike the other room beans, RoomHistoryBean defines equality by uid alone,
 * so collections treat two entries for the same uid as one regardless of any other field. Callers
 * can therefore de-duplicate history with a HashSet or find an entry by uid through List.contains
 * or indexOf. This holds only as long as uid is not changed while the entry sits in a hash-based
 * collection.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class RoomHistoryData {

    private String status;
    private List<RoomHistoryBean> room_history;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RoomHistoryBean> getRoom_history() {
        return room_history;
    }

    public void setRoom_history(List<RoomHistoryBean> room_history) {
        this.room_history = room_history;
    }

    /**
     * Has no is_fav field, unlike RoomJoinListBean and RoomAdminBean, but adds button_text,
     * button_click, avatar_frame and avatar_frame_pro.
     */
    public static class RoomHistoryBean {
        private String avatar;
        private String sign;
        private String age;
        private String in_room;
        private String is_live;
        private String last_online_at_text;
        private String in_club_level;
        private String in_club_name;
        private String button_text;
        private String button_click;
        private String avatar_frame;
        private String avatar_frame_pro;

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

        /**
         * Fields are split around the accessors; declaration order affects neither behavior nor
         * equality.
         */
        private int in_club_ward;
        private int noble_level;
        private int live_level;


        private String nickname;
        private int gender;
        private int wealth_level;
        /**
         * uid is the only field equals and hashCode read; changing it on an entry already in a
         * HashSet or used as a HashMap key leaves it filed under the old hash, so it is no longer
         * found.
         */
        private long uid;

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


        /**
         * instanceof also rejects null, so equals(null) returns false, and a subclass instance
         * with the same uid compares equal. Other fields, such as nickname or avatar, are ignored,
         * so two snapshots of one user holding different data are equal.
         */
        @Override
        public boolean equals(Object obj) {
            // 1. 检查类型
            if (obj instanceof RoomHistoryBean) {
                RoomHistoryBean other = (RoomHistoryBean) obj;
                // 2. 比较 uid
                return this.uid == other.getUid();
            }
            return false;
        }

        /**
         * Folds the 64-bit uid into 32 bits by XORing its high half into its low half, the same
         * result as Long.hashCode, which keeps it consistent with equals. Example: uid 12345 has a
         * zero high half and hashes to 12345; uid 4294967297 has high half 1 and low half 1, so it
         * hashes to 0.
         */
        @Override
        public int hashCode() {
            return (int) (uid ^ (uid >>> 32));
        }




    }
}
