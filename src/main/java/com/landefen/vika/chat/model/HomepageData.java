package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile page.
 */
public class HomepageData implements Serializable {
    private long uid;
    private String nickname;
    private String avatar;
    private String remark_name;
    private int is_fav;
    private int is_agent;
    private int can_join_broker;
    private int can_sign_broker;
    private int can_renew_broker;
    private List<DynamicPicsBean> dynamic_pics;
    private List<GiftWallBean> gift_wall;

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

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getCan_join_broker() {
        return can_join_broker;
    }

    public void setCan_join_broker(int can_join_broker) {
        this.can_join_broker = can_join_broker;
    }

    public int getCan_sign_broker() {
        return can_sign_broker;
    }

    public void setCan_sign_broker(int can_sign_broker) {
        this.can_sign_broker = can_sign_broker;
    }

    public int getCan_renew_broker() {
        return can_renew_broker;
    }

    public void setCan_renew_broker(int can_renew_broker) {
        this.can_renew_broker = can_renew_broker;
    }

    public List<DynamicPicsBean> getDynamic_pics() {
        return dynamic_pics;
    }

    public void setDynamic_pics(List<DynamicPicsBean> dynamic_pics) {
        this.dynamic_pics = dynamic_pics;
    }

    public List<GiftWallBean> getGift_wall() {
        return gift_wall;
    }

    public void setGift_wall(List<GiftWallBean> gift_wall) {
        this.gift_wall = gift_wall;
    }

    public static class GiftWallBean implements Serializable {
        private long uid;
        private String gift_id;
        private String gift_name;
        private String gift_pic;
        private String num;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_pic() {
            return gift_pic;
        }

        public void setGift_pic(String gift_pic) {
            this.gift_pic = gift_pic;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

}
