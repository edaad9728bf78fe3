/*
 * Wraps a single list of RateTaskListBean entries with a getter and setter; the list has no
 * initializer and starts null, so callers must check it before iterating.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class RoomRateTomorrow {


    private List<RateTaskListBean> next_day_room_rate_task_list;

    public List<RateTaskListBean> getNext_day_room_rate_task_list() {
        return next_day_room_rate_task_list;
    }

    public void setNext_day_room_rate_task_list(List<RateTaskListBean> next_day_room_rate_task_list) {
        this.next_day_room_rate_task_list = next_day_room_rate_task_list;
    }
}
