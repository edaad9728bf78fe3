/*
 * Carries the room id, an action string, a creation time and two nested parts. data holds the
 * sender's bean value and a PkScoreData, and music_pay_gift describes a paid music gift by id,
 * name and bean_need. Every object field starts null and created_at_ms starts at 0, so each nested
 * level must be checked before it is read.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.PkScoreData;
import java.io.Serializable;

/**
 * The answer to sending a gift: the sender's new balance and the PK score it gives.
 */
public class GiftData implements Serializable {
    private String room_id;
    private String action;
    /**
     * created_at_ms is a long and reads 0 when unset, so 0 cannot be told apart from a stored
     * zero.
     */
    private long created_at_ms;
    private DataBean data;
    private MusicPayGift music_pay_gift;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getCreated_at_ms() {
        return created_at_ms;
    }

    public void setCreated_at_ms(long created_at_ms) {
        this.created_at_ms = created_at_ms;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public MusicPayGift getMusic_pay_gift() {
        return music_pay_gift;
    }

    public void setMusic_pay_gift(MusicPayGift music_pay_gift) {
        this.music_pay_gift = music_pay_gift;
    }

    public static class DataBean implements Serializable {
        private UserBean user;
        private PkScoreData pk_score_data;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public PkScoreData getPk_score_data() {
            return pk_score_data;
        }

        public void setPk_score_data(PkScoreData pk_score_data) {
            this.pk_score_data = pk_score_data;
        }

        public static class UserBean implements Serializable {
            /**
             * bean is a string, so the balance must be parsed before any comparison; the text
             * "100" must become the number 100 before it can be checked against a cost.
             */
            private String bean;

            public String getBean() {
                return bean;
            }

            public void setBean(String bean) {
                this.bean = bean;
            }

        }

    }

    public static class MusicPayGift implements Serializable {
        private String id;
        private String name;
        /**
         * bean_need is also a string, so comparing it with the user's bean needs both parsed,
         * since as strings "9" sorts after "10".
         */
        private String bean_need;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBean_need() {
            return bean_need;
        }

        public void setBean_need(String bean_need) {
            this.bean_need = bean_need;
        }

    }

}
