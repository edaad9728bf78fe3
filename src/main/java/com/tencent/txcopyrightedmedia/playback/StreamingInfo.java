/*
 * Plain holder for an on-demand video's play URL and its list of per-resolution SubStreamInfo
 * entries; toString embeds each sub-stream's own string form.
 */
package com.tencent.txcopyrightedmedia.playback;

import java.util.List;

/**
 * 点播视频的播放地址
 */
public final class StreamingInfo {
    /**
     * 点播的播放地址
     */
    public String playUrl;

    /**
     * 视频的分辨率明细列表
     */
    public List<SubStreamInfo> subStreams;

    @Override
    public final String toString() {
        return "TXCStreamingInfo{" +
                "playUrl='" + playUrl + '\'' +
                ", subStreams=" + subStreams +
                '}';
    }
}
