/*
 * Opens m4a_cache.db at version 1 and creates both tables when the file is first made.
 */
package com.tencent.txcopyrightedmedia.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache database: fetched resources by URL, and the per-music records.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "m4a_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so each URL has one row; m4a_record likewise keeps one row per
        // music_id.
        db.execSQL("CREATE TABLE m4a_uri_cache (url TEXT PRIMARY KEY, content BLOB, music_id TEXT, content_file_path TEXT)");
        db.execSQL("CREATE TABLE m4a_record (music_id TEXT PRIMARY KEY, version TEXT, token TEXT, session_id TEXT, request_id TEXT, retry_count INTEGER, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
