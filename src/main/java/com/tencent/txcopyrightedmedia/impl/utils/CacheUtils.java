package com.tencent.txcopyrightedmedia.impl.utils;

import com.tencent.txcopyrightedmedia.cache.DatabaseHelper;

public final class CacheUtils {
    private final DatabaseHelper dbHelper;

    public CacheUtils(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** Runs one statement with its values bound; a failure is printed and gives false. */
    public boolean executeSql(String sql, Object[] params) {
        try {
            dbHelper.getWritableDatabase().execSQL(sql, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
