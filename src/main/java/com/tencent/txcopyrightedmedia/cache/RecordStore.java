/*
 * Reads and writes m4a_record rows through the shared DatabaseHelper, mapping columns to
 * CacheRecord fields by name.
 */
package com.tencent.txcopyrightedmedia.cache;

import android.database.Cursor;

import com.tencent.txcopyrightedmedia.playback.CacheRecord;

/**
 * Keeps one record per music id in the cache database.
 */
public final class RecordStore {
    private final DatabaseHelper dbHelper;

    public RecordStore(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** The stored record of key, or null when there is none. */
    public CacheRecord get(String key) {
        if (key == null) {
            return null;
        }
        // The id is passed as a bound argument. try-with-resources closes the cursor on every
        // path, including the early null return.
        try (Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM m4a_record WHERE music_id = ?", new String[]{key})) {
            // music_id is the primary key, so at most one row matches.
            if (!c.moveToNext()) {
                return null;
            }
            CacheRecord record = new CacheRecord();
            record.key = key;
            record.version = c.getString(c.getColumnIndexOrThrow("version"));
            record.token = c.getString(c.getColumnIndexOrThrow("token"));
            record.sessionId = c.getString(c.getColumnIndexOrThrow("session_id"));
            record.requestId = c.getString(c.getColumnIndexOrThrow("request_id"));
            record.retryCount = c.getInt(c.getColumnIndexOrThrow("retry_count"));
            record.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
            return record;
        }
    }

    public void put(CacheRecord record) {
        // REPLACE overwrites any row with the same music_id, so put works for both insert and
        // update.
        dbHelper.getWritableDatabase().execSQL(
                "REPLACE INTO m4a_record (music_id, version, token, session_id, request_id, retry_count, timestamp) VALUES (?,?,?,?,?,?,?)",
                new Object[]{record.key, record.version, record.token, record.sessionId, record.requestId, record.retryCount, record.timestamp});
        // Cleared only after the write returns; if execSQL throws, changed keeps its old value.
        record.changed = false;
    }
}
