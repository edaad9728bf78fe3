/*
 * Holds a tab's name and item list, which have getters only, plus two fields for custom makeup,
 * modify and custom_make_up_select, that callers change through setters. Nothing here checks that
 * custom_make_up_select is a valid position in tab_item_list.
 */
package com.faceunity.nama.model;

import java.util.List;

/**
 * One tab of the beauty panel, or one part of the custom makeup, with its items. The field names
 * match the keys of the beauty config, like those of ItemInfo.
 */
public class TabInfo {
    private String tab_name;
    private List<ItemInfo> tab_item_list;
    /**
     * Custom makeup only: whether the part differs from its first item ("none"), which marks the
     * tab with a red point.
     */
    private boolean modify;
    /**
     * Custom makeup only: the position of the chosen item in tab_item_list.
     */
    private int custom_make_up_select;

    public String getTabName() {
        return tab_name;
    }

    public List<ItemInfo> getTabItemList() {
        return tab_item_list;
    }

    public boolean isModify() {
        return modify;
    }

    /**
     * Returns the same field as isModify.
     */
    public boolean getModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public int getCustom_make_up_select() {
        return custom_make_up_select;
    }

    public void setCustom_make_up_select(int custom_make_up_select) {
        this.custom_make_up_select = custom_make_up_select;
    }
}
