/*
 * Holds one notice as plain fields (a numeric id, type_id, title, content and a list of custom
 * entries), and the accessors only read and write them.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The notice at the top of the message list; type_id is the page it opens.
 */
public class Msg_top_ann implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String type_id;
    private String title;
    private String content;
    /**
     * CustomBean is not imported, so it comes from this package. The getter returns the stored
     * list itself, which is null until set.
     */
    private List<CustomBean> custom;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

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
