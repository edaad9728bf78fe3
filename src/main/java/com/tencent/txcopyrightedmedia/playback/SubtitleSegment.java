/*
 * Resource for the subtitle file named in a Subtitles playlist; it holds the resolved URL and any
 * bytes later stored in data.
 */
package com.tencent.txcopyrightedmedia.playback;

public final class SubtitleSegment extends Resource {
    public byte[] data;
    public String url;

    public SubtitleSegment(TaskContext context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final byte[] getData() {
        return data;
    }
}
