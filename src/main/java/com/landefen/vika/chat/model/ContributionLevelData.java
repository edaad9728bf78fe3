/*
 * Wraps a status string and one nested bean holding level data: current and next level numbers,
 * tip and intro texts, a percent value and two lists of different element types. Like the other
 * model types, it is a passive holder. Each getter returns exactly the value or reference last
 * set, and nothing checks that next_partner_level is greater than partner_level.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class ContributionLevelData {

    private String status;
    /**
     * A single object, not a list. It is null until set, so callers reach the nested fields only
     * after a null check.
     */
    private PartnerLevelListDataBean partner_level_list_data;

    public PartnerLevelListDataBean getPartner_level_list_data() {
        return partner_level_list_data;
    }

    public void setPartner_level_list_data(PartnerLevelListDataBean partner_level_list_data) {
        this.partner_level_list_data = partner_level_list_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * Static nested, so it can be built without an outer instance. Both level numbers are ints,
     * while their tips and the percent are Strings.
     */
    public static class PartnerLevelListDataBean {
        private String avatar;
        private String intro_title;
        private String intro;
        private String list_title;
        private int partner_level;
        private String next_partner_level_tips;
        private int next_partner_level;
        /**
         * Kept as a String, so any numeric use must parse it and must cope with null.
         */
        private String next_partner_level_percent;
        private String partner_level_tips;
        /**
         * Two separate lists with different element types. Both stay null until set, and the
         * getters hand back the stored list itself, so edits through a getter change this bean.
         */
        private List<RightsListData> rights_list;
        private List<LevelItemData> list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getPartner_level() {
            return partner_level;
        }

        public void setPartner_level(int partner_level) {
            this.partner_level = partner_level;
        }

        public String getPartner_level_tips() {
            return partner_level_tips;
        }

        public void setPartner_level_tips(String partner_level_tips) {
            this.partner_level_tips = partner_level_tips;
        }

        public int getNext_partner_level() {
            return next_partner_level;
        }

        public void setNext_partner_level(int next_partner_level) {
            this.next_partner_level = next_partner_level;
        }

        public String getNext_partner_level_tips() {
            return next_partner_level_tips;
        }

        public void setNext_partner_level_tips(String next_partner_level_tips) {
            this.next_partner_level_tips = next_partner_level_tips;
        }

        public String getNext_partner_level_percent() {
            return next_partner_level_percent;
        }

        public void setNext_partner_level_percent(String next_partner_level_percent) {
            this.next_partner_level_percent = next_partner_level_percent;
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
