/*
 * Holds one response made of a status string and a single nested wealth-level object. The nested
 * object carries the current and next level, their text, a progress value and two lists. Like the
 * ward model, it only stores and returns values through plain getters and setters.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class WealthLevelData {

    private String status;
    /**
     * A single nested object rather than a list; it is null until its setter runs.
     */
    private WealthLevelListDataBean wealth_level_list_data;

    public WealthLevelListDataBean getWealth_level_list_data() {
        return wealth_level_list_data;
    }

    public void setWealth_level_list_data(WealthLevelListDataBean wealth_level_list_data) {
        this.wealth_level_list_data = wealth_level_list_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Current level and next level sit side by side here, each with its own tips text, so a screen
     * can show both without extra lookups.
     */
    public static class WealthLevelListDataBean {

        private String avatar;
        private int wealth_level;
        private String wealth_level_tips;
        private int next_wealth_level;
        private String next_wealth_level_tips;
        /**
         * Kept as a String, not a number, so any arithmetic on the progress needs explicit parsing
         * first.
         */
        private String next_wealth_level_percent;
        private String intro_title;
        private String intro;
        private String list_title;
        /**
         * rights_list and list are separate lists of different element types, and each is null
         * until set.
         */
        private List<RightsListData> rights_list;
        private List<LevelItemData> list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public String getWealth_level_tips() {
            return wealth_level_tips;
        }

        public void setWealth_level_tips(String wealth_level_tips) {
            this.wealth_level_tips = wealth_level_tips;
        }

        public int getNext_wealth_level() {
            return next_wealth_level;
        }

        public void setNext_wealth_level(int next_wealth_level) {
            this.next_wealth_level = next_wealth_level;
        }

        public String getNext_wealth_level_tips() {
            return next_wealth_level_tips;
        }

        public void setNext_wealth_level_tips(String next_wealth_level_tips) {
            this.next_wealth_level_tips = next_wealth_level_tips;
        }

        public String getNext_wealth_level_percent() {
            return next_wealth_level_percent;
        }

        public void setNext_wealth_level_percent(String next_wealth_level_percent) {
            this.next_wealth_level_percent = next_wealth_level_percent;
        }

        public String getIntro_title() {
            return intro_title;
        }

        public void setIntro_title(String intro_title) {
            this.intro_title = intro_title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public List<RightsListData> getRights_list() {
            return rights_list;
        }

        public void setRights_list(List<RightsListData> rights_list) {
            this.rights_list = rights_list;
        }

        public List<LevelItemData> getList() {
            return list;
        }

        /**
         * Stores the given list reference directly, without copying it.
         */
        public void setList(List<LevelItemData> list) {
            this.list = list;
        }

    }
}
