/*
 * Holds only a list of SeasonDetailBean entries, each a title and a content string, with plain
 * accessors and no logic.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Account details shown by the payment info dialog.
 */
public class PkInvite implements Serializable {
    /**
     * Null until set. The getter returns this same list, so changes made through it show here.
     */
    private List<SeasonDetailBean> season_detail;

    public List<SeasonDetailBean> getSeason_detail() {
        return season_detail;
    }

    public void setSeason_detail(List<SeasonDetailBean> season_detail) {
        this.season_detail = season_detail;
    }

    /**
     * Two free-text fields; the class puts no order or format on them.
     */
    public static class SeasonDetailBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

}
