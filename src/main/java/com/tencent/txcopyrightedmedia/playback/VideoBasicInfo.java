/*
 * Plain holder for basic video metadata: name, duration as a float, description and cover image
 * URL. toString renders all four fields under the TXCVideoBasicInfo label and quotes the string
 * fields.
 */
package com.tencent.txcopyrightedmedia.playback;

/**
 * 基本的视频信息
 */
public final class VideoBasicInfo {
    /**
     * 视频的名称
     */
    public String name;

    /**
     * 视频的时长
     */
    public float duration;

    /**
     * 视频的描述
     */
    public String description;

    /**
     * 视频的封面图片的 URL 地址
     */
    public String coverUrl;

    @Override
    public final String toString() {
        return "TXCVideoBasicInfo{" +
                "name='" + name + '\'' +
                ", duration=" + duration +
                ", description='" + description + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                '}';
    }
}
