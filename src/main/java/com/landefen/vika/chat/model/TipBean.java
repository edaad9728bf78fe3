/*
 * Holds a dialog text and a list of CustomBean entries behind plain getters and setters. getCustom
 * returns the stored list itself, so changes made to it show here.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The text of a confirm dialog whose "[##]" parts are links.
 */
public class TipBean implements Serializable {
    private String content;
    private List<CustomBean> custom;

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
