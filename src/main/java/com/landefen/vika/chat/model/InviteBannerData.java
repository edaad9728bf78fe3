/*
 * Holds the invite page's adverts as a list of lists of ListAdBean, together with the upline's
 * lock value and uid.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The invite page's adverts and upline.
 */
public class InviteBannerData implements Serializable {
    /**
     * The list is nested two levels deep, so both the outer list and each inner list may be null
     * or empty and have to be checked separately.
     */
    private List<List<ListAdBean>> partner_ad;
    /**
     * An int, not a boolean, and it reads 0 when unset.
     */
    private int upline_lock;
    private long upline_uid;

    public List<List<ListAdBean>> getPartner_ad() {
        return partner_ad;
    }

    public void setPartner_ad(List<List<ListAdBean>> partner_ad) {
        this.partner_ad = partner_ad;
    }

    public int getUpline_lock() {
        return upline_lock;
    }

    public void setUpline_lock(int upline_lock) {
        this.upline_lock = upline_lock;
    }

    public long getUpline_uid() {
        return upline_uid;
    }

    public void setUpline_uid(long upline_uid) {
        this.upline_uid = upline_uid;
    }

}
