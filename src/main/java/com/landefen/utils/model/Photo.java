package com.landefen.utils.model;

import java.io.Serializable;

/**
 * 网络相片（已上传到服务器的图片）
 */
public class Photo implements Serializable {

    private String id;
    private String url;

    public Photo() {
    }

    public Photo(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
