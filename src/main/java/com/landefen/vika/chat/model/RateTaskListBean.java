/*
 * Stores a task's title, a percent and a rate_text, all as strings, with no arithmetic on the
 * percent.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A task that raises the share rate, with how far it is done.
 */
public class RateTaskListBean implements Serializable {
    private String title;
    /**
     * percent is text, so any value passes unchanged and callers parse it before comparing two
     * tasks.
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
