/*
 * Plain holder for one resolution variant: its format type, its width and height, and a display
 * name. toString renders all four fields under the TXCSubStreamInfo label.
 */
package com.tencent.txcopyrightedmedia.playback;

/**
 * 分辨率信息
 */
public final class SubStreamInfo {
    /**
     * 分辨率格式
     */
    public String type;

    /**
     * 分辨率的宽
     */
    public int width;

    /**
     * 分辨率的高
     */
    public int height;

    /**
     * 分辨率名称
     */
    public String resolutionName;

    @Override
    public final String toString() {
        return "TXCSubStreamInfo{" +
                "type='" + type + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", resolutionName='" + resolutionName + '\'' +
                '}';
    }
}
