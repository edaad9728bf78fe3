/*
 * Keeps rows in the m4a_uri_cache table that map a URL to its cached bytes. storeEntry writes the
 * bytes to disk through FileCache and records only the file path. loadContent returns an inline
 * blob when one is present and otherwise reads that file.
 */
package com.tencent.txcopyrightedmedia.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.txcopyrightedmedia.impl.utils.CacheUtils;
import com.tencent.txcopyrightedmedia.playback.Resource;

import java.io.File;

public final class UriCache {
    public final DatabaseHelper dbHelper;
    private final CacheHolder owner;
    private final CacheUtils utils;

    public UriCache(final DatabaseHelper dbHelper, final CacheHolder owner) {
        this.dbHelper = dbHelper;
        this.owner = owner;
        this.utils = owner.utilCache;
    }

    public final void storeEntry(final Resource resource) {
        // The parameters follow the column order url, content, music_id, content_file_path;
        // content is left null, so the bytes live only in the file.
        final File targetFile = FileCache.hashedCacheFile(resource);
        final Object[] params = new Object[] {
            resource.getUrl(),
            null,
            resource.getKey(),
            targetFile.getAbsolutePath()
        };
        FileCache.saveToCache(resource);
        utils.executeSql("REPLACE INTO m4a_uri_cache ( url, content,music_id,content_file_path) VALUES (?,?,?,?);", params);
    }

    /**
     * Returns null when the URL is null, when no row matches, or when any exception occurs; only
     * the first matching row is used.
     */
    public final byte[] loadContent(final String url) {
            if(url == null) return null;
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT * FROM m4a_uri_cache WHERE url = ?", new String[]{url});
                if (cursor != null && cursor.moveToNext()) {
                    final byte[] result = cursor.getBlob(cursor.getColumnIndex("content"));
                    // A null or empty blob means the bytes were stored on disk, so the saved path
                    // is read instead; an unreadable file also yields null.
                    if(result != null && result.length > 0) return result;
                    else return FileCache.readFile(new File( cursor.getString(cursor.getColumnIndex("content_file_path")) ));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            } finally { if (cursor != null) cursor.close(); }
            return null;
        }
}
