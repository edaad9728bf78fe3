/*
 * Bundles the settings and texts tied to a live start: a rate-panel flag, an announcement, daily
 * start-time values, a notice object from the middleware package, room cover and tips, and a list
 * of action stickers. It is a passive bean of getter/setter pairs. The class itself makes no
 * decisions from these values, and only the primitive fields have non-null defaults.
 */
package com.landefen.vika.chat.model;

import com.landefen.middleware.AppNotice;

import java.util.List;

public class StartLiveData {

    /**
     * Primitive int, so an unset value is 0; test for 1 rather than for any non-zero value.
     */
    private int show_rate_panel; //0或1 1：客户端会弹实力分说明空窗口 0：不动作
    /**
     * Both null and "" count as empty, so check both before acting on the announcement.
     */
    private String start_live_ann; //可选，开播公告，如果字段不为空，app执行同主动点预告按钮的效果
    /**
     * Despite the _str suffix this is an int, defaulting to 0 when unset; the related text and
     * tips are separate String fields.
     */
    private int day_live_start_at_str;
    private String day_live_start_at_text;
    private String day_live_start_at_tips;
    /**
     * Typed as AppNotice from the middleware package, which ties this model to that module; it is
     * null when absent.
     */
    private AppNotice live_notice;

    /**
     * No initializer, so the list is null until set; check it before iterating.
     */
    private List<ActionStickerListData> action_sticker_list;

    private String room_cover;
    private String rate_tips;
    private String task_tips;
    private String uid;
    private String status;

    public int getShow_rate_panel() {
        return show_rate_panel;
    }

    public void setShow_rate_panel(int show_rate_panel) {
        this.show_rate_panel = show_rate_panel;
    }

    public String getStart_live_ann() {
        return start_live_ann;
    }

    public void setStart_live_ann(String start_live_ann) {
        this.start_live_ann = start_live_ann;
    }

    public int getDay_live_start_at_str() {
        return day_live_start_at_str;
    }

    public void setDay_live_start_at_str(int day_live_start_at_str) {
        this.day_live_start_at_str = day_live_start_at_str;
    }

    public String getDay_live_start_at_text() {
        return day_live_start_at_text;
    }

    public void setDay_live_start_at_text(String day_live_start_at_text) {
        this.day_live_start_at_text = day_live_start_at_text;
    }

    public String getDay_live_start_at_tips() {
        return day_live_start_at_tips;
    }

    public void setDay_live_start_at_tips(String day_live_start_at_tips) {
        this.day_live_start_at_tips = day_live_start_at_tips;
    }

    public AppNotice getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(AppNotice live_notice) {
        this.live_notice = live_notice;
    }

    public List<ActionStickerListData> getAction_sticker_list() {
        return action_sticker_list;
    }

    public void setAction_sticker_list(List<ActionStickerListData> action_sticker_list) {
        this.action_sticker_list = action_sticker_list;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getRate_tips() {
        return rate_tips;
    }

    public void setRate_tips(String rate_tips) {
        this.rate_tips = rate_tips;
    }

    public String getTask_tips() {
        return task_tips;
    }

    public void setTask_tips(String task_tips) {
        this.task_tips = task_tips;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested pair of name and file text for one sticker entry; instances stand alone
     * without a StartLiveData.
     */
    public static class ActionStickerListData {

        private String name;
        private String file;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
