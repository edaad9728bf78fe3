/*
 * Wraps one list of ListBeanData records, each of which holds record text and its linked actions.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bag item records.
 */
public class ItemListData implements Serializable {
    private List<ListBeanData> item_list;

    public List<ListBeanData> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<ListBeanData> item_list) {
        this.item_list = item_list;
    }

}
