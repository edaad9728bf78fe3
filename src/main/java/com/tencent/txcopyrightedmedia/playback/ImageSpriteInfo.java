/*
 * Plain holder describing thumbnail sprites: a list of sprite image URLs and the WEBVTT file URL.
 * toString renders both fields under the TXCImageSpriteInfo label.
 */
package com.tencent.txcopyrightedmedia.playback;

import java.util.List;

/**
 * 缩略图描述信息
 */
public final class ImageSpriteInfo {
    /**
     * 雪碧图 URL
     */
    public List<String> imageUrls;

    /**
     * WEBVTT 文件 URL
     */
    public String webVttUrl;

    @Override
    public final String toString() {
        return "TXCImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
