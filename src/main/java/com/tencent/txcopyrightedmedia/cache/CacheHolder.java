/*
 * Creates one database helper and builds the cache components that share it, with the preferences
 * and file cache alongside. The order of construction matters, because the URI cache reads this
 * holder's utilCache while it is being constructed.
 */
package com.tencent.txcopyrightedmedia.cache;

import android.content.Context;

import com.tencent.txcopyrightedmedia.impl.utils.CacheUtils;

public final class CacheHolder {
    private final DatabaseHelper dbHelper;
    public final CacheUtils utilCache;
    public final UriCache uriCache;
    public final RecordStore recordStore;
    public final FileCache fileCache;
    public final CachePrefs prefs;

    public CacheHolder(Context context) {
        this.dbHelper = new DatabaseHelper(context);
        this.utilCache = new CacheUtils(this.dbHelper);
        // utilCache must already be assigned here, because the UriCache constructor copies
        // owner.utilCache; moving this line above it would leave the URI cache with null.
        this.uriCache = new UriCache(this.dbHelper, this);
        this.recordStore = new RecordStore(this.dbHelper);
        this.fileCache = new FileCache();
        this.prefs = new CachePrefs(context);
    }
}
