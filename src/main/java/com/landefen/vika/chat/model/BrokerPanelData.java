/*
 * Holds a broker's dashboard figures: an int broker_level and twelve String fields, status among
 * them, covering titles, income, flower totals, host counts and progress. Each getter returns its
 * field unchanged and each setter overwrites it, so the class does no formatting, parsing or
 * arithmetic. Callers that need numbers parse the Strings themselves.
 */
package com.landefen.vika.chat.model;

public class BrokerPanelData {
    /**
     * broker_level : 经纪人等级
     * broker_intro : 经纪人头衔
     * broker_flower : 鲜花
     * broker_income : 结算收益
     * broker_rate_tips : 佣金说明
     * broker_day_flower : 今日流水
     * broker_host_count : 主播人数
     * average_month : 平均月收益
     * next_broker_level_percent : 距离下级进度
     */
    private String status;
    /**
     * broker_level is the only numeric field. It reads 0 when unset, while every other field reads
     * null.
     */
    private int broker_level;
    private String broker_intro;
    /**
     * The flower, income and day-flower figures are text, so sums or comparisons need parsing
     * first.
     */
    private String broker_flower;
    private String broker_income;
    private String broker_rate_tips;
    private String broker_day_flower;
    /**
     * broker_host_count and broker_sign_host_count, declared below, are separate fields set
     * independently; the doc comment describes only this one.
     */
    private String broker_host_count;
    private String average_month;
    /**
     * This uses the same key as BrokerLevelListDataBean, and both are held as Strings.
     */
    private String next_broker_level_percent;
    /**
     * The three fields from here down are not in the doc comment. Like the others, they are
     * Strings that read null until set.
     */
    private String broker_sign_host_count;
    private String broker_month;
    private String broker_month_flower;

    public String getBroker_month() {
        return broker_month;
    }

    public void setBroker_month(String broker_month) {
        this.broker_month = broker_month;
    }

    public String getBroker_month_flower() {
        return broker_month_flower;
    }

    public void setBroker_month_flower(String broker_month_flower) {
        this.broker_month_flower = broker_month_flower;
    }

    public String getAverage_month() {
        return average_month;
    }

    public void setAverage_month(String average_month) {
        this.average_month = average_month;
    }

    public String getBroker_day_flower() {
        return broker_day_flower;
    }

    public void setBroker_day_flower(String broker_day_flower) {
        this.broker_day_flower = broker_day_flower;
    }

    public String getBroker_host_count() {
        return broker_host_count;
    }

    public void setBroker_host_count(String broker_host_count) {
        this.broker_host_count = broker_host_count;
    }

    public String getBroker_income() {
        return broker_income;
    }

    public void setBroker_income(String broker_income) {
        this.broker_income = broker_income;
    }

    public String getBroker_intro() {
        return broker_intro;
    }

    public void setBroker_intro(String broker_intro) {
        this.broker_intro = broker_intro;
    }

    public int getBroker_level() {
        return broker_level;
    }

    public void setBroker_level(int broker_level) {
        this.broker_level = broker_level;
    }

    public String getBroker_flower() {
        return broker_flower;
    }

    public void setBroker_flower(String broker_flower) {
        this.broker_flower = broker_flower;
    }

    public String getBroker_rate_tips() {
        return broker_rate_tips;
    }

    public void setBroker_rate_tips(String broker_rate_tips) {
        this.broker_rate_tips = broker_rate_tips;
    }

    public String getNext_broker_level_percent() {
        return next_broker_level_percent;
    }

    public void setNext_broker_level_percent(String next_broker_level_percent) {
        this.next_broker_level_percent = next_broker_level_percent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBroker_sign_host_count() {
        return broker_sign_host_count;
    }

    public void setBroker_sign_host_count(String broker_sign_host_count) {
        this.broker_sign_host_count = broker_sign_host_count;
    }
}
