/*
 * Holds one list of gift entries plus a constant whose text equals the list field's name; the
 * setter keeps the list it is given and the getter returns that same list, or null if it was never
 * set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts a skill can be set with.
 */
public class GiftList implements Serializable {
    /**
     * Element type is declared elsewhere; the list is null until setGift_list is called, so
     * readers must guard against null before iterating.
     */
    private List<GiftListBean> gift_list;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * The data name of the gift list request.
     */
    public static final String REQUEST_CODE = "gift_list";
}
