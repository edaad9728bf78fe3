/*
 * Carries a status string and a list of WantTalkUserListBean rows, each holding a user's age,
 * avatar, gender, favourite flag, uid, wealth and noble levels, nickname and sign. The accessors
 * only store or return fields, and the list getter hands back the stored reference, which is null
 * until setWant_talk_user_list runs.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class WantTalkUserListData {

    private String status;
    private List<WantTalkUserListBean> want_talk_user_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WantTalkUserListBean> getWant_talk_user_list() {
        return want_talk_user_list;
    }

    public void setWant_talk_user_list(List<WantTalkUserListBean> want_talk_user_list) {
        this.want_talk_user_list = want_talk_user_list;
    }

    /**
     * Keeps Object's identity equals, so two rows with the same uid are distinct in list lookups,
     * unlike ViewListBean.
     */
    public static class WantTalkUserListBean {

        private String age;
        private String avatar;
        private int gender;
        /**
         * is_fav is text here, as in ViewListBean, while UserCardData stores it as a boolean.
         */
        private String is_fav;
        /**
         * A long, matching UserCardData; a row whose uid was never set reads 0, the same as any
         * other unset row.
         */
        private long uid;
        private int wealth_level;
        private String nickname;
        private String sign;
        /**
         * Reads 0 when the value never arrives, which cannot be told apart from an explicit 0.
         */
        private int noble_level;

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

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
