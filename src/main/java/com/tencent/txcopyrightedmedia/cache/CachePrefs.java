/*
 * Reads cache settings from the private "m4a_sp" shared preferences; the maximum cache item count
 * is the only setting read.
 */
package com.tencent.txcopyrightedmedia.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class CachePrefs {
    private static final int DEFAULT_CACHE_ITEM_COUNT = 50;
    public SharedPreferences prefs;

    public CachePrefs(final Context context) { prefs = context.getSharedPreferences("m4a_sp", Context.MODE_PRIVATE); }


    /**
     * Returns 50 when the key has never been written.
     */
    public final int getMaxCacheItemCount() { return prefs.getInt("MAX_CACHE_ITEM_COUNT", DEFAULT_CACHE_ITEM_COUNT); }
}
