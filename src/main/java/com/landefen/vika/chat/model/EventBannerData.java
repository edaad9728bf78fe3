/*
 * Wraps the advert list in one holder; the list is stored and returned by reference and is null
 * until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts above the event list.
 */
public class EventBannerData implements Serializable {
    private List<ListAdBean> event_list_ad;

    public List<ListAdBean> getEvent_list_ad() {
        return event_list_ad;
    }

    public void setEvent_list_ad(List<ListAdBean> event_list_ad) {
        this.event_list_ad = event_list_ad;
    }

}
