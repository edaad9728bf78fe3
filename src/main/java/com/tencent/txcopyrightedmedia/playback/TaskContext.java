/*
 * Binds a download request to its cache holder and cache record. The constructor reuses the record
 * stored under the request key, or else creates a fresh one. When a stored record's version
 * differs from the request, the record takes the new version and is flagged changed. The cancelled
 * flag is volatile, so a cancel set on one thread is seen by playlist parsing on another.
 */
package com.tencent.txcopyrightedmedia.playback;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.cache.CacheHolder;

public final class TaskContext {
    public final DownloadRequest request;
    public CacheHolder manager;
    public CacheRecord task;

    public volatile boolean cancelled;
    public boolean finished;
    public boolean ready;

    /**
     * cacheHolder must be non-null, because its recordStore is read immediately.
     */
    public TaskContext(CacheHolder cacheHolder, DownloadRequest request) {
        manager = cacheHolder;
        this.request = request;

        task = cacheHolder.recordStore.get(request.key);
        if (task == null) {
            task = new CacheRecord(request.key, request.version);
        } else {
            if (!TextUtils.equals(request.version, task.version)) {
                task.changed = true;
                task.version = request.version;
            }
        }
    }
}
