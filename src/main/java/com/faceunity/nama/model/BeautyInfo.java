/*
 * Holds two lists of tab entries, one for the beauty tabs and one for the make-up tabs, under
 * snake_case field names.
 */
package com.faceunity.nama.model;

import java.util.List;

public class BeautyInfo {
    private List<TabInfo> beauty_tab_list;
    private List<TabInfo> beauty_make_up_list;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TabInfo> getBeautyTabList() {
        return beauty_tab_list;
    }

    public void setBeauty_tab_list(List<TabInfo> beauty_tab_list) {
        this.beauty_tab_list = beauty_tab_list;
    }

    public List<TabInfo> getBeauty_make_up_list() {
        return beauty_make_up_list;
    }

    public void setBeauty_make_up_list(List<TabInfo> beauty_make_up_list) {
        this.beauty_make_up_list = beauty_make_up_list;
    }
}
