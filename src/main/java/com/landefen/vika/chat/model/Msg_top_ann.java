package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The notice at the top of the message list.
 */
public class Msg_top_ann implements Serializable {
    private String title;
    private String content;
    private List<CustomBean> custom;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CustomBean> getCustom() {
        return custom;
    }

    public void setCustom(List<CustomBean> custom) {
        this.custom = custom;
    }

}
