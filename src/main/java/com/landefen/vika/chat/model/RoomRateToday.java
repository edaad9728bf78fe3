/*
 * Holds a room-rate snapshot as a plain mutable bean: six text values and a list of
 * RateTaskListBean task entries. Each value is reached only through its own getter and setter
 * pair, with no logic, defaults or validation between them.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class RoomRateToday {

    private String room_fee_flower;
    private String room_rate_tips;
    /**
     * Stored as text even where it reads as a number, so any arithmetic or comparison needs the
     * caller to parse it and to handle a null or non-numeric value itself.
     */
    private String room_rate;
    private String room_rate_intro;
    private String task_room_rate;
    private String status;
    /**
     * Has no initializer, so it stays null until set; iterate only after a null check, unlike
     * seat_list in TalkUserList, which starts as an empty list.
     */
    private List<RateTaskListBean> today_room_rate_task_list;

    public String getRoom_fee_flower() {
        return room_fee_flower;
    }

    public void setRoom_fee_flower(String room_fee_flower) {
        this.room_fee_flower = room_fee_flower;
    }

    public String getRoom_rate_tips() {
        return room_rate_tips;
    }

    public void setRoom_rate_tips(String room_rate_tips) {
        this.room_rate_tips = room_rate_tips;
    }

    public String getRoom_rate() {
        return room_rate;
    }

    public void setRoom_rate(String room_rate) {
        this.room_rate = room_rate;
    }

    public String getRoom_rate_intro() {
        return room_rate_intro;
    }

    public void setRoom_rate_intro(String room_rate_intro) {
        this.room_rate_intro = room_rate_intro;
    }

    public String getTask_room_rate() {
        return task_room_rate;
    }

    public void setTask_room_rate(String task_room_rate) {
        this.task_room_rate = task_room_rate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RateTaskListBean> getToday_room_rate_task_list() {
        return today_room_rate_task_list;
    }

    public void setToday_room_rate_task_list(List<RateTaskListBean> today_room_rate_task_list) {
        this.today_room_rate_task_list = today_room_rate_task_list;
    }
}
