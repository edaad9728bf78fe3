/*
 * Mirrors a bag reply: BagItemList wraps a list of BagItem entries. Each BagItem holds its counts
 * as strings and an ItemBean with the item's display data and send options. All three classes are
 * Serializable and static nested, so the whole tree can pass through an Intent or Bundle and be
 * built without an enclosing instance. The snake-case field names match JSON keys when a
 * reflective parser fills them by name.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The items in the user's bag.
 */
public class BagItemList implements Serializable {
    /**
     * Stays null when nothing sets it, so callers must check it before iterating.
     */
    private List<BagItem> bag_item_list;

    public List<BagItem> getBag_item_list() {
        return bag_item_list;
    }

    public void setBag_item_list(List<BagItem> bag_item_list) {
        this.bag_item_list = bag_item_list;
    }

    public static class BagItem implements Serializable {
        private String type;
        private String type_id;
        /**
         * number and bean_need are strings, so reading them as numbers needs parsing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String number;
        private String bean_need;
        /**
         * ItemBean implements Serializable because Java serialization of a BagItem writes this
         * field too, and would throw NotSerializableException otherwise.
         */
        private ItemBean item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getBean_need() {
            return bean_need;
        }

        public void setBean_need(String bean_need) {
            this.bean_need = bean_need;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean implements Serializable {
            private String id;
            private String name;
            private String pic;
            private String intro;
            private List<String> tips;
            private String bean_need_tips;
            /**
             * An int, so it reads as 0 until set.
             */
            private int to_myself;
            /**
             * The list holds boxed Integers, so a null element throws when unboxed to int.
             */
            private List<Integer> send_number;
            /**
             * The getter uses the is- prefix, so bean-style tools see the property as combo.
             */
            private boolean combo;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public List<String> getTips() {
                return tips;
            }

            public void setTips(List<String> tips) {
                this.tips = tips;
            }

            public String getBean_need_tips() {
                return bean_need_tips;
            }

            public void setBean_need_tips(String bean_need_tips) {
                this.bean_need_tips = bean_need_tips;
            }

            public int getTo_myself() {
                return to_myself;
            }

            public void setTo_myself(int to_myself) {
                this.to_myself = to_myself;
            }

            public List<Integer> getSend_number() {
                return send_number;
            }

            public void setSend_number(List<Integer> send_number) {
                this.send_number = send_number;
            }

            public boolean isCombo() {
                return combo;
            }

            public void setCombo(boolean combo) {
                this.combo = combo;
            }

        }

    }

}
