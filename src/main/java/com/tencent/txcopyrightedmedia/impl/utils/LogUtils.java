package com.tencent.txcopyrightedmedia.impl.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "TXCopyrightedMedia";

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
