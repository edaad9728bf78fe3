/*
 * Holds labels in two shapes: tag_list is a flat list of Tag, and tag_system_data groups Tag lists
 * under category names through TagSystemDataBean. Nothing links the two lists or checks that a
 * group's entries share its category.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The labels the user can choose from, by group.
 */
public class Tag_system_data implements Serializable {
    /**
     * This is declared as ArrayList rather than List, so the setter accepts only that class and
     * callers get it back without a cast.
     */
    private ArrayList<Tag> tag_list;
    private List<TagSystemDataBean> tag_system_data;

    public ArrayList<Tag> getTag_list() {
        return tag_list;
    }

    public void setTag_list(ArrayList<Tag> tag_list) {
        this.tag_list = tag_list;
    }

    public List<TagSystemDataBean> getTag_system_data() {
        return tag_system_data;
    }

    public void setTag_system_data(List<TagSystemDataBean> tag_system_data) {
        this.tag_system_data = tag_system_data;
    }

    public static class TagSystemDataBean implements Serializable {
        private String category;
        private ArrayList<Tag> list;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public ArrayList<Tag> getList() {
            return list;
        }

        public void setList(ArrayList<Tag> list) {
            this.list = list;
        }

    }

}
