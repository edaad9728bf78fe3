/*
 * Base for any downloadable item. Each subclass supplies its own URL and data. The base reaches
 * the shared cache and preferences through the TaskContext's manager and keeps the last opened
 * HttpURLConnection so that disconnect can close it. The cache and stats accessors return null
 * when the context or its manager is absent.
 */
package com.tencent.txcopyrightedmedia.playback;

import com.tencent.txcopyrightedmedia.cache.CachePrefs;
import com.tencent.txcopyrightedmedia.cache.UriCache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class Resource {
    protected TaskContext context;
    private HttpURLConnection connection;

    public Resource(TaskContext context) {
        this.context = context;
    }

    public abstract String getUrl();

    public abstract byte[] getData();

    public final TaskContext getContext() {
        return context;
    }

    public final UriCache getCache() {
        return context != null && context.manager != null
                ? context.manager.uriCache
                : null;
    }

    public final CachePrefs getStats() {
        return context != null && context.manager != null
                ? context.manager.prefs
                : null;
    }

    public final String getKey() {
        // Returns the key of the context's cache record, or null only when there is no context.
        return context != null ? context.task.key : null;
    }

    /**
     * Opens the connection but does not connect it; on an IOException it returns the previously
     * stored connection, which is null if none was opened before.
     */
    public final HttpURLConnection openConnection2() {
        try {
            URL url = new URL(getUrl());
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

    /**
     * Closes only the most recent connection opened by openConnection2.
     */
    public final void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
