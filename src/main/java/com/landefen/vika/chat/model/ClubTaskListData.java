/*
 * Holds the club's task list, each task with a title, a percent and a rate text. All three are
 * strings, and the list is returned by reference and is null until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The club's tasks.
 */
public class ClubTaskListData implements Serializable {
    private List<ClubTaskListBean> club_task_list;

    public List<ClubTaskListBean> getClub_task_list() {
        return club_task_list;
    }

    public void setClub_task_list(List<ClubTaskListBean> club_task_list) {
        this.club_task_list = club_task_list;
    }

    public static class ClubTaskListBean implements Serializable {
        private String title;
        /**
         * percent is a string, not a number, so any arithmetic or progress display must parse it
         * and handle null or non-numeric text itself.
         */
        private String percent;
        private String rate_text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getRate_text() {
            return rate_text;
        }

        public void setRate_text(String rate_text) {
            this.rate_text = rate_text;
        }

    }

}
