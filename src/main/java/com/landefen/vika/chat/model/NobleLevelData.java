/*
 * Holds a status string and one nested NobleLevelDataBean, which in turn holds a list of
 * IntroListBean entries. Callers reach per-entry text and pictures by calling
 * getNoble_level_data() and then getIntro_list(). Every getter returns its field as stored and
 * every setter stores its argument unchanged, with no defaults, copying or validation. Unset
 * object fields read back as null and unset ints as 0. All three classes implement Serializable
 * without declaring a serialVersionUID, so the JVM derives one from each class's shape.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

public class NobleLevelData implements Serializable {

    /**
     * Null until set. Callers must check it before reading nested fields, because the getter
     * returns it as is.
     */
    private NobleLevelDataBean noble_level_data;
    /**
     * Kept as a String, not a number or boolean, so any check against it must compare the text
     * exactly.
     */
    private String status;

    public NobleLevelDataBean getNoble_level_data() {
        return noble_level_data;
    }

    public void setNoble_level_data(NobleLevelDataBean noble_level_data) {
        this.noble_level_data = noble_level_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built and serialized without an outer NobleLevelData instance.
     * Adding or removing fields changes the derived serialization id, and instances written before
     * the change can no longer be read.
     */
    public static class NobleLevelDataBean implements Serializable{

        private int level;
        private String is;
        private String be;
        private String is_stealth;
        private String name;
        private String icon;
        private String buy_button_action;
        private String buy_button_text;
        /**
         * buy_button_click and prize_button_click are ints kept beside their text fields. Nothing
         * here limits their range, and unset they read 0.
         */
        private int buy_button_click;
        private String buy_text;
        private int prize_button_click;



        private String prize_button_text;


        public int getPrize_button_click() {
            return prize_button_click;
        }

        public void setPrize_button_click(int prize_button_click) {
            this.prize_button_click = prize_button_click;
        }


        public String getPrize_button_text() {
            return prize_button_text;
        }

        public void setPrize_button_text(String prize_button_text) {
            this.prize_button_text = prize_button_text;
        }

        private String prize_text;




        private String end_at_text;

        public String getEnd_at_text() {
            return end_at_text;
        }

        public void setEnd_at_text(String end_at_text) {
            this.end_at_text = end_at_text;
        }

        public String getIs() {
            return is;
        }

        public void setIs(String is) {
            this.is = is;
        }

        public String getBe() {
            return be;
        }

        public void setBe(String be) {
            this.be = be;
        }

        /**
         * Stored and returned by reference, so changes a caller makes to the returned list show
         * through this bean. For serialization to work, the list implementation and every element
         * must be serializable.
         */
        private List<IntroListBean> intro_list;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIs_stealth() {
            return is_stealth;
        }

        public void setIs_stealth(String is_stealth) {
            this.is_stealth = is_stealth;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBuy_button_action() {
            return buy_button_action;
        }

        public void setBuy_button_action(String buy_button_action) {
            this.buy_button_action = buy_button_action;
        }


        public String getBuy_button_text() {
            return buy_button_text;
        }

        public void setBuy_button_text(String buy_button_text) {
            this.buy_button_text = buy_button_text;
        }

        public int getBuy_button_click() {
            return buy_button_click;
        }

        public void setBuy_button_click(int buy_button_click) {
            this.buy_button_click = buy_button_click;
        }

        public String getBuy_text() {
            return buy_text;
        }

        public void setBuy_text(String buy_text) {
            this.buy_text = buy_text;
        }

        public String getPrize_text() {
            return prize_text;
        }

        public void setPrize_text(String prize_text) {
            this.prize_text = prize_text;
        }

        public List<IntroListBean> getIntro_list() {
            return intro_list;
        }

        public void setIntro_list(List<IntroListBean> intro_list) {
            this.intro_list = intro_list;
        }

        /**
         * Holds title, pic and content strings plus an int enable. enable has no range check, and
         * an entry built without it reads 0.
         */
        public static class IntroListBean implements Serializable{

            private String title;
            private String pic;
            private String content;
            private int enable;


            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }


}
