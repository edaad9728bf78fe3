/*
 * Describes one game's choices: its name plus lists of areas and levels, each entry pairing an id
 * string with a display name. Both lists are returned by reference and start null, and the class
 * keeps no order, uniqueness or link between an area and a level.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A game's server areas and levels for the add-game form.
 */
public class GameViewData implements Serializable {
    private String name;
    private List<AreaListBean> area_list;
    private List<LevelListBean> level_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaListBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaListBean> area_list) {
        this.area_list = area_list;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    /**
     * AreaListBean and LevelListBean have the same shape but are separate types, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class AreaListBean implements Serializable {
        private String id;
        private String name;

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

    }

    public static class LevelListBean implements Serializable {
        private String id;
        private String name;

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

    }

}
