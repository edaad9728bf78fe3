/*
 * Wraps a status string and one LiveLevelListDataBean, which groups the current and next level
 * with their tips and progress percent, intro and list titles, a list of RightsListData and a list
 * of LevelItemData rows. Reading goes in two steps: getLive_level_list_data, then the bean's
 * getters. The first step returns null until a bean is set, so a reader must check it before going
 * deeper. Accessors do nothing beyond storing and returning fields.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class LiveLevelData {

    private String status;
    private LiveLevelListDataBean live_level_list_data;

    public LiveLevelListDataBean getLive_level_list_data() {
        return live_level_list_data;
    }

    public void setLive_level_list_data(LiveLevelListDataBean live_level_list_data) {
        this.live_level_list_data = live_level_list_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class LiveLevelListDataBean {

        private String avatar;
        private String income_name;
        /**
         * live_level and next_live_level are independent ints; nothing here keeps next_live_level
         * above live_level, and both read 0 when unset.
         */
        private int live_level;
        private String live_level_tips;
        private int next_live_level;
        private String next_live_level_tips;
        /**
         * The progress percent is a String, so its format is whatever was set, and it must be
         * parsed before any numeric comparison.
         */
        private String next_live_level_percent;
        private String intro_title;
        private String intro;
        private String list_title;
        /**
         * Both lists are stored and returned by reference without copying; list holds
         * LevelItemData rows, and each list is null until its setter is called.
         */
        private List<RightsListData> rights_list;
        private List<LevelItemData> list;

        public String getIncome_name() {
            return income_name;
        }

        public void setIncome_name(String income_name) {
            this.income_name = income_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public String getLive_level_tips() {
            return live_level_tips;
        }

        public void setLive_level_tips(String live_level_tips) {
            this.live_level_tips = live_level_tips;
        }

        public int getNext_live_level() {
            return next_live_level;
        }

        public void setNext_live_level(int next_live_level) {
            this.next_live_level = next_live_level;
        }

        public String getNext_live_level_tips() {
            return next_live_level_tips;
        }

        public void setNext_live_level_tips(String next_live_level_tips) {
            this.next_live_level_tips = next_live_level_tips;
        }

        public String getNext_live_level_percent() {
            return next_live_level_percent;
        }

        public void setNext_live_level_percent(String next_live_level_percent) {
            this.next_live_level_percent = next_live_level_percent;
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

        public void setList(List<LevelItemData> list) {
            this.list = list;
        }
    }
}
