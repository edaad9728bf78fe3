/*
 * Describes one advert as content, a title, an int mode, and a nested CustomBean that pairs an
 * action string with ParamsBean parameters. The type is used as the element of the nested advert
 * lists in InviteBannerData and MeData. None of the nesting is filled automatically: custom and
 * params stay null until set, so readers walking content to custom to params must check each
 * level.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * An advert of a banner list: the picture and what a click on it does.
 */
public class ListAdBean implements Serializable {
    private String content;
    /**
     * An int whose values have no meaning fixed here. It reads 0 when unset.
     */
    private int mode;
    private String title;
    /**
     * Null until set, which is also the case for the ParamsBean inside it.
     */
    private CustomBean custom;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    /**
     * Same simple name as the CustomBean types in ListBeanData and LiveBannerData, but a separate
     * class. Code that uses more than one of them must qualify the name.
     */
    public static class CustomBean implements Serializable {
        private String action;
        private ParamsBean params;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        /**
         * id and game_id here are longs, while the id in LiveBannerData's ParamsBean is a String.
         * Code that shares ids between the two has to convert them.
         */
        public static class ParamsBean implements Serializable {
            private long id;
            private long game_id;
            /**
             * link and title are plain Strings, and no check is made on their content.
             */
            private String link;
            private String title;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getGame_id() {
                return game_id;
            }

            public void setGame_id(long game_id) {
                this.game_id = game_id;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

    }

}
