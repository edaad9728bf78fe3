package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pet of the shop, with its actions and prices.
 */
public class PetDetail implements Serializable {
    private String name;
    private String avatar_pic;
    private String effect_pic;
    private String expires_in_text;
    private List<String> actions;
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

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean implements Serializable {
        private String name;
        private String bean_need_text;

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

    }

}
