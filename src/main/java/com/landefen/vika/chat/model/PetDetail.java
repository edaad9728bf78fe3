/*
 * Describes one pet for display and purchase: a name, two picture strings and an expiry text. It
 * also holds a list of ActionsBean entries, each pairing an action string with its button label,
 * and a list of OptionBean entries, each pairing an option name with a price text and a params
 * string. Nothing is computed here, and the accessors hand out the stored references.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pet of the shop: its pictures, the buy actions and the price options.
 */
public class PetDetail implements Serializable {
    private String name;
    private String avatar_pic;
    private String effect_pic;
    /**
     * A preformatted text, so the class does no date math.
     */
    private String expires_in_text;
    /**
     * Each ActionsBean keeps an action and its label together, so one entry holds all the button
     * needs.
     */
    private List<ActionsBean> actions;
    private List<OptionBean> option;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_pic() {
        return avatar_pic;
    }

    public void setAvatar_pic(String avatar_pic) {
        this.avatar_pic = avatar_pic;
    }

    public String getEffect_pic() {
        return effect_pic;
    }

    public void setEffect_pic(String effect_pic) {
        this.effect_pic = effect_pic;
    }

    public String getExpires_in_text() {
        return expires_in_text;
    }

    public void setExpires_in_text(String expires_in_text) {
        this.expires_in_text = expires_in_text;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class ActionsBean implements Serializable {
        private String action;
        private String button_text;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

    }

    public static class OptionBean implements Serializable {
        private String name;
        /**
         * The price is kept as text, not a number, so nothing here can add or compare amounts.
         */
        private String bean_need_text;
        /**
         * An opaque string that this class neither parses nor builds.
         */
        private String params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBean_need_text() {
            return bean_need_text;
        }

        public void setBean_need_text(String bean_need_text) {
            this.bean_need_text = bean_need_text;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

    }

}
