/*
 * Holds a list of notice entries. Each entry has a title and a nested CustomBean, which pairs an
 * action string with a ParamsBean of String id, link and title. The nesting has the same shape as
 * ListAdBean, but these are separate types, and here id is a String instead of a long. Every level
 * is null until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The notices over the room lists.
 */
public class LiveBannerData implements Serializable {
    /**
     * The list is null until set, and entries keep the order in which the list holds them.
     */
    private List<AnnListBean> ann_list;

    public List<AnnListBean> getAnn_list() {
        return ann_list;
    }

    public void setAnn_list(List<AnnListBean> ann_list) {
        this.ann_list = ann_list;
    }

    /**
     * One notice, holding a title and its custom action data.
     */
    public static class AnnListBean implements Serializable {
        private String title;
        private CustomBean custom;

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
         * Separate from ListAdBean.CustomBean and ListBeanData's CustomBean even though it shares
         * their name and shape, so imports must qualify it.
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
             * All three fields are Strings. Code that passes id to something expecting
             * ListAdBean's long id needs to parse it.
             */
            public static class ParamsBean implements Serializable {
                private String id;
                /**
                 * The link is stored as given, without any check.
                 */
                private String link;
                private String title;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

}
