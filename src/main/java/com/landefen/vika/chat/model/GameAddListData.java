/*
 * Wraps a list of games, each with a numeric id, a name and an icon string; the list is returned
 * by reference and is null until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Games the user can add.
 */
public class GameAddListData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * id is a long here, whereas GameListShowData and GameViewData keep ids as strings, so
         * matching across them needs a conversion.
         */
        private long id;
        private String name;
        private String icon;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

    }

}
