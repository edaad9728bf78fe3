/*
 * Holds a list of collected gifts, each with an id, a count, a name, a picture and an
 * is_homepage_gift value stored as an int. The beans only store and return values. The list is
 * null until set, and the getter returns it without copying.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class GiftCollectData {

    private List<GiftCollect> gift_collect;

    public List<GiftCollect> getGift_collect() {
        return gift_collect;
    }

    public void setGift_collect(List<GiftCollect> gift_collect) {
        this.gift_collect = gift_collect;
    }

    public static class GiftCollect {

        private int gift_id;
        /**
         * Kept as an int rather than a boolean, so callers compare it to a number. No helper here
         * turns it into true or false.
         */
        private int is_homepage_gift;
        private int num;
        private String gift_name;
        private String gift_pic;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getIs_homepage_gift() {
            return is_homepage_gift;
        }

        public void setIs_homepage_gift(int is_homepage_gift) {
            this.is_homepage_gift = is_homepage_gift;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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
    }
}
