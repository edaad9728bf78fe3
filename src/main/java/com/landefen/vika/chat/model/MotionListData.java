/*
 * Carries a single list of motion entries, each reduced to three strings: an id, a name and a
 * cover. Nothing is computed here, and every accessor only stores or returns a reference.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The motions the user can send in a room.
 */
public class MotionListData implements Serializable {
    /**
     * Stays null until setMotion_list is called. The getter hands back this same list, so edits
     * made through it change this object.
     */
    private List<MotionListBean> motion_list;

    public List<MotionListBean> getMotion_list() {
        return motion_list;
    }

    public void setMotion_list(List<MotionListBean> motion_list) {
        this.motion_list = motion_list;
    }

    public static class MotionListBean implements Serializable {
        private String id;
        private String name;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }

}
