/*
 * Plain holder pairing a key frame's time offset with its description text; toString prints both
 * under the TXCKeyFrameDescInfo label.
 */
package com.tencent.txcopyrightedmedia.playback;

/**
 * 关键帧描述信息
 */
public final class KeyFrameDesc {
    /**
     * 关键帧对应的时间点
     */
    public float timeOffset;

    /**
     * 描述
     */
    public String content;

    @Override
    public final String toString() {
        return "TXCKeyFrameDescInfo{" +
                "timeOffset=" + timeOffset +
                ", content='" + content + '\'' +
                '}';
    }
}
