/*
 * Holds the cache state for one media key: its version, token, retry count and two generated ids.
 * TaskContext sets the changed flag when a stored record's version differs from a new request.
 */
package com.tencent.txcopyrightedmedia.playback;

import com.tencent.txcopyrightedmedia.impl.utils.CryptoUtils;

public final class CacheRecord {
    public long timestamp;
    public String version;
    public String key;
    public String token;
    public int retryCount;
    public String sessionId;
    public String requestId;
    public boolean changed;

    public CacheRecord() {

    }

    /**
     * A fresh record starts with no token, zero retries and newly generated session and request
     * ids, which Playlist hex-decodes when decrypting EXT-X-KEY data.
     */
    public CacheRecord(String key, String version) {
        this.key = key;
        this.version = version;

        this.token = null;
        this.retryCount = 0;

        this.sessionId = CryptoUtils.generateId();
        this.requestId = CryptoUtils.generateId();
    }
}
