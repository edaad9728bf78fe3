/*
 * Resource for the initialization segment named by a playlist's EXT-X-MAP URI; getUrl returns the
 * resolved address given at construction, and getData returns whatever bytes were stored in data.
 */
package com.tencent.txcopyrightedmedia.playback;

public final class InitSegment extends Resource {
    public byte[] data;
    public String url;

    public InitSegment(TaskContext context, String url) {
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
