/*
 * Describes one record as display texts, a count, a picture and a nested CustomTextBean. That bean
 * joins a text to a list of CustomBean entries, and each entry holds a title, an action and a
 * Params object carrying one String id. ItemListData keeps a list of these records. No field is
 * filled by default, so every nested step from custom_text through custom to params can be null.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A record of beans, flowers or bag items: the text and its linked parts.
 */
public class ListBeanData implements Serializable {
    private String change_text;
    private String created_at_text;
    private String has_text;
    /**
     * The count is a String, so any arithmetic on it needs parsing that copes with null.
     */
    private String num;
    private String pic;
    private String status_text;
    /**
     * Null until set. The text and its list of linked parts live inside this bean.
     */
    private CustomTextBean custom_text;

    public String getChange_text() {
        return change_text;
    }

    public void setChange_text(String change_text) {
        this.change_text = change_text;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public String getHas_text() {
        return has_text;
    }

    public void setHas_text(String has_text) {
        this.has_text = has_text;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public CustomTextBean getCustom_text() {
        return custom_text;
    }

    public void setCustom_text(CustomTextBean custom_text) {
        this.custom_text = custom_text;
    }

    /**
     * Holds the text together with its custom list. The entries in that list are kept in the order
     * they are given.
     */
    public static class CustomTextBean implements Serializable {
        private String text;
        /**
         * The list is null until set, and when present, each of its entries may also carry a null
         * params.
         */
        private List<CustomBean> custom;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<CustomBean> getCustom() {
            return custom;
        }

        public void setCustom(List<CustomBean> custom) {
            this.custom = custom;
        }

        /**
         * Its params field is typed as the sibling class Params, declared in CustomTextBean rather
         * than inside this class, so the name means CustomTextBean.Params.
         */
        public static class CustomBean implements Serializable {
            private String title;
            private String action;
            private Params params;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public Params getParams() {
                return params;
            }

            public void setParams(Params params) {
                this.params = params;
            }

        }

        /**
         * Holds only a String id. That matches LiveBannerData's ParamsBean id but differs from
         * ListAdBean's long id.
         */
        public static class Params implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }

    }

}
