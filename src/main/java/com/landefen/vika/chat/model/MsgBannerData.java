/*
 * Holds a status string, a msg_top_ann object and msg_list_ad as a list of lists of ListAdBean, so
 * ads come grouped into inner lists. Accessors store and return these references unchanged, and
 * each is null until set.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class MsgBannerData {

    private Msg_top_ann msg_top_ann;
    private String status;
    private List<List<ListAdBean>> msg_list_ad;

    public Msg_top_ann getMsg_top_ann() {
        return msg_top_ann;
    }

    public void setMsg_top_ann(Msg_top_ann msg_top_ann) {
        this.msg_top_ann = msg_top_ann;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<List<ListAdBean>> getMsg_list_ad() {
        return msg_list_ad;
    }

    public void setMsg_list_ad(List<List<ListAdBean>> msg_list_ad) {
        this.msg_list_ad = msg_list_ad;
    }
}
