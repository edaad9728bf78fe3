/*
 * Resource for one media segment listed after an #EXTINF line, holding its resolved URL, its
 * downloaded bytes and the CipherKey in force when it was parsed.
 */
package com.tencent.txcopyrightedmedia.playback;

public final class MediaSegment extends Resource {
    public byte[] data;
    public String url;
    /**
     * Shared reference: every segment parsed after the same EXT-X-KEY line points at the same
     * CipherKey object.
     */
    public CipherKey key;

    public MediaSegment(TaskContext context, String url, CipherKey key) {
        super(context);
        this.url = url;
        this.key = key;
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
