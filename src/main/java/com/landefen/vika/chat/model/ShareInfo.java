/*
 * Holds the data sent when a room is shared, as a serializable wrapper around one nested bean of
 * four strings (title, content, link and image), with plain getters and setters and no checks on
 * any value.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * What sharing the room sends.
 */
public class ShareInfo implements Serializable {
    /**
     * Starts as null and stays so until setShare_info runs, so callers of getShare_info must
     * handle null.
     */
    private ShareInfoBean share_info;

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    /**
     * Implements Serializable too, so a ShareInfo holding it can be serialized; every field
     * defaults to null.
     */
    public static class ShareInfoBean implements Serializable {
        private String title;
        private String content;
        private String link;
        private String image;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

}
