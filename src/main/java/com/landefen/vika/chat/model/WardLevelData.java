package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The guard levels of the protect dialog.
 */
public class WardLevelData implements Serializable {
    private WardLevelDataBean ward_level_data;

    public WardLevelDataBean getWard_level_data() {
        return ward_level_data;
    }

    public void setWard_level_data(WardLevelDataBean ward_level_data) {
        this.ward_level_data = ward_level_data;
    }

    public static class WardLevelDataBean implements Serializable {
        private String button_action;
        private String rule_detail;

        public String getButton_action() {
            return button_action;
        }

        public void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public String getRule_detail() {
            return rule_detail;
        }

        public void setRule_detail(String rule_detail) {
            this.rule_detail = rule_detail;
        }

    }

}
