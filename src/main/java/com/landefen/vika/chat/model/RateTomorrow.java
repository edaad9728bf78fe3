/*
 * Groups a level-and-rate summary with two task lists. Seven strings describe the live level, its
 * rate and rate tips, the percent to the next level, an intro, tips and the task rate. Two
 * RateTaskListBean lists hold today's tasks and the next day's tasks. Nothing is computed here;
 * values are kept as given.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Today's and tomorrow's share rate tasks.
 */
public class RateTomorrow implements Serializable {
    /**
     * Kept as a string here, while RoomStateInfo keeps live_level as an int, so the two cannot be
     * compared without parsing.
     */
    private String live_level;
    private String live_level_rate;
    private String live_level_rate_tips;
    /**
     * A string, so no numeric range is enforced.
     */
    private String next_live_level_percent;
    private String rate_intro;
    private String rate_tips;
    private String task_rate;
    /**
     * Both lists use the same RateTaskListBean type, so code written for one works on the other.
     * Each is null until set, and the getters return the stored lists.
     */
    private List<RateTaskListBean> today_rate_task_list;
    private List<RateTaskListBean> next_day_rate_task_list;

    public String getLive_level() {
        return live_level;
    }

    public void setLive_level(String live_level) {
        this.live_level = live_level;
    }

    public String getLive_level_rate() {
        return live_level_rate;
    }

    public void setLive_level_rate(String live_level_rate) {
        this.live_level_rate = live_level_rate;
    }

    public String getLive_level_rate_tips() {
        return live_level_rate_tips;
    }

    public void setLive_level_rate_tips(String live_level_rate_tips) {
        this.live_level_rate_tips = live_level_rate_tips;
    }

    public String getNext_live_level_percent() {
        return next_live_level_percent;
    }

    public void setNext_live_level_percent(String next_live_level_percent) {
        this.next_live_level_percent = next_live_level_percent;
    }

    public String getRate_intro() {
        return rate_intro;
    }

    public void setRate_intro(String rate_intro) {
        this.rate_intro = rate_intro;
    }

    public String getRate_tips() {
        return rate_tips;
    }

    public void setRate_tips(String rate_tips) {
        this.rate_tips = rate_tips;
    }

    public String getTask_rate() {
        return task_rate;
    }

    public void setTask_rate(String task_rate) {
        this.task_rate = task_rate;
    }

    public List<RateTaskListBean> getToday_rate_task_list() {
        return today_rate_task_list;
    }

    public void setToday_rate_task_list(List<RateTaskListBean> today_rate_task_list) {
        this.today_rate_task_list = today_rate_task_list;
    }

    public List<RateTaskListBean> getNext_day_rate_task_list() {
        return next_day_rate_task_list;
    }

    public void setNext_day_rate_task_list(List<RateTaskListBean> next_day_rate_task_list) {
        this.next_day_rate_task_list = next_day_rate_task_list;
    }

}
