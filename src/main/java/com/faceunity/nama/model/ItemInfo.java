/*
 * Describes one selectable entry in a beauty or make-up list: display name and icons, an id and
 * type, filter and sticker references, make-up bundle and color data, an intensity level and a
 * download flag. The sample in the comment above the fields shows the snake_case keys the fields
 * mirror. Each value has plain getters and setters, and several fields also have a second
 * camelCase getter that returns the same field. Equality depends on item_type alone.
 */
package com.faceunity.nama.model;

import java.util.List;

public class ItemInfo {


    /**
     * {
     * "item_name": "正常",
     * "item_icon_normal": "beauty_bottom_beauty_reset_icon.png",
     * "item_id": 1,
     * "item_icon_select": "beauty_bottom_beauty_reset_icon_sel.png",
     * "item_type": 64561104,
     * "item_filter": "filter_item_name",
     * "item_make_up_bundle_path":"",
     * "item_make_up_json_path":"",
     * "item_color":[R,G,B,A,M],
     * "item_color_list":[[R,G,B,A,M],[R,G,B,A,M],[R,G,B,A,M]],
     * "item_filter_path":"qingxin_xiari.png",//滤镜需要用的图片
     * "item_filter_url":"qingxin_xiari.png",
     * "item_system_makeup_bundle_url":"qingxin_xiari.png",//系统美妆url
     * "item_system_makeup_json_url":"qingxin_xiari.png",
     * "item_system_makeup_other_name":"no_system.png",
     * "item_system_makeup_is_new":0,
     * "item_brow_warp":0,
     * "item_brow_warp_type":1,
     * "item_istwocolor":1,
     * "item_liptype":0
     * }
     */
    private String item_name;
    private String item_icon_normal;
    /**
     * Stored as a long, while item_type is an int; getItem_id and getItemId both return this
     * field.
     */
    private long item_id;
    private String item_icon_select;
    /**
     * This is the only field that equals compares, so two items with the same type count as equal
     * whatever their names or ids.
     */
    private int item_type;
    //当前选项是使用哪一个滤镜
    private String item_filter;
    /**
     * Not in the sample, so it stays false unless set.
     */
    private boolean item_make_up_need_flip_points;
    private String item_make_up_bundle_path;
    /**
     * In the sample this is a single five-element array in R,G,B,A,M order; the setter stores
     * whatever array reference it is given.
     */
    private float[] item_color;
    private String item_filter_path; //滤镜需要用的图片
    private String item_filter_url;
    private String item_system_makeup_bundle_url;
    private String item_system_makeup_json_url;
    private String item_system_makeup_other_name;
    /**
     * Kept as an int flag, matching the 0 in the sample, rather than as a boolean.
     */
    private int item_system_makeup_is_new;

    private String item_make_up_json_path;
    /**
     * In the sample this is a list of five-element R,G,B,A,M arrays, one array per color.
     */
    private List<float[]> item_color_list;

    /**
     * This field and the three below it hold values that the sample writes as small integers such
     * as 0 or 1, yet they are stored as floats.
     */
    private float item_brow_warp;
    private float item_brow_warp_type;
    private float item_istwocolor;
    private float item_liptype;

    public int getItem_system_makeup_is_new() {
        return item_system_makeup_is_new;
    }

    public void setItem_system_makeup_is_new(int item_system_makeup_is_new) {
        this.item_system_makeup_is_new = item_system_makeup_is_new;
    }

    public String getItem_make_up_json_path() {
        return item_make_up_json_path;
    }

    public void setItem_make_up_json_path(String item_make_up_json_path) {
        this.item_make_up_json_path = item_make_up_json_path;
    }

    public String getItem_filter_path() {
        return item_filter_path;
    }

    public void setItem_filter_path(String item_filter_path) {
        this.item_filter_path = item_filter_path;
    }

    public String getItem_filter_url() {
        return item_filter_url;
    }

    public void setItem_filter_url(String item_filter_url) {
        this.item_filter_url = item_filter_url;
    }

    public String getItem_system_makeup_bundle_url() {
        return item_system_makeup_bundle_url;
    }

    public void setItem_system_makeup_bundle_url(String item_system_makeup_bundle_url) {
        this.item_system_makeup_bundle_url = item_system_makeup_bundle_url;
    }

    public String getItem_system_makeup_json_url() {
        return item_system_makeup_json_url;
    }

    public void setItem_system_makeup_json_url(String item_system_makeup_json_url) {
        this.item_system_makeup_json_url = item_system_makeup_json_url;
    }

    public String getItem_system_makeup_other_name() {
        return item_system_makeup_other_name;
    }

    public void setItem_system_makeup_other_name(String item_system_makeup_other_name) {
        this.item_system_makeup_other_name = item_system_makeup_other_name;
    }

    public List<float[]> getItem_color_list() {
        return item_color_list;
    }

    public void setItem_color_list(List<float[]> item_color_list) {
        this.item_color_list = item_color_list;
    }

    public float getItem_brow_warp() {
        return item_brow_warp;
    }

    public void setItem_brow_warp(float item_brow_warp) {
        this.item_brow_warp = item_brow_warp;
    }

    public float getItem_brow_warp_type() {
        return item_brow_warp_type;
    }

    public void setItem_brow_warp_type(float item_brow_warp_type) {
        this.item_brow_warp_type = item_brow_warp_type;
    }

    public float getItem_istwocolor() {
        return item_istwocolor;
    }

    public void setItem_istwocolor(float item_istwocolor) {
        this.item_istwocolor = item_istwocolor;
    }

    public float getItem_liptype() {
        return item_liptype;
    }

    public void setItem_liptype(float item_liptype) {
        this.item_liptype = item_liptype;
    }

    public float[] getItem_color() {
        return item_color;
    }

    public void setItem_color(float[] item_color) {
        this.item_color = item_color;
    }

    public boolean isItem_make_up_need_flip_points() {
        return item_make_up_need_flip_points;
    }

    public void setItem_make_up_need_flip_points(boolean item_make_up_need_flip_points) {
        this.item_make_up_need_flip_points = item_make_up_need_flip_points;
    }

    public String getItem_make_up_bundle_path() {
        return item_make_up_bundle_path;
    }

    public void setItem_make_up_bundle_path(String item_make_up_bundle_path) {
        this.item_make_up_bundle_path = item_make_up_bundle_path;
    }

    /**
     * Not in the sample; it is read and written only through setItemLevel and getItemLevel and is
     * 0 until set.
     */
    private float item_level;


    /**
     * A sticker URL and path pair, not in the sample, read and written only through their own
     * accessors.
     */
    private String item_sticker_url;
    private String item_sticker_path;
    /**
     * Not part of the sample data either: true while the item's file is being downloaded.
     */
    private boolean isDownLoadPic;

    public boolean isDownLoadPic() {
        return isDownLoadPic;
    }

    public void setDownLoadPic(boolean downLoadPic) {
        isDownLoadPic = downLoadPic;
    }

    public String getItem_filter() {
        return item_filter;
    }

    public void setItem_filter(String item_filter) {
        this.item_filter = item_filter;
    }

    public long getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_icon_normal() {
        return item_icon_normal;
    }

    public String getItem_icon_select() {
        return item_icon_select;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * getItemId, getItemType, getItemName, getItemIconNormal and getItemIconSelect return the same
     * fields as their snake_case counterparts above.
     */
    public long getItemId() {
        return item_id;
    }

    public int getItemType() {
        return item_type;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItemName() {
        return item_name;
    }

    public String getItemIconNormal() {
        return item_icon_normal;
    }

    public String getItemIconSelect() {
        return item_icon_select;
    }

    public void setItemLevel(float level) {
        this.item_level = level;
    }

    public float getItemLevel() {
        return item_level;
    }

    public String getItem_sticker_url() {
        return item_sticker_url;
    }

    public void setItem_sticker_url(String item_sticker_url) {
        this.item_sticker_url = item_sticker_url;
    }

    public String getItem_sticker_path() {
        return item_sticker_path;
    }

    public void setItem_sticker_path(String item_sticker_path) {
        this.item_sticker_path = item_sticker_path;
    }

    public void setItem_icon_normal(String item_icon_normal) {
        this.item_icon_normal = item_icon_normal;
    }

    public void setItem_icon_select(String item_icon_select) {
        this.item_icon_select = item_icon_select;
    }

    /**
     * Matches any ItemInfo whose item_type equals this one's: two items with type 64561104 are
     * equal even when their ids or names differ. A null or non-ItemInfo argument fails the
     * instanceof test and gives false. List.contains and List.indexOf on a list of items therefore
     * find the first item of the same type.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemInfo && item_type == ((ItemInfo) obj).getItemType();
    }
}
