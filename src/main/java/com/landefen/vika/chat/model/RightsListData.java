/*
 * Holds a title, content and pic string for one right, with plain accessors and no checks; each
 * field stays null until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A right that comes with a level.
 */
public class RightsListData implements Serializable {
    private String title;
    private String content;
    /**
     * A string only; this class does not load or check the picture.
     */
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
