/*
 * mContext is read by reflection from ActivityThread.currentApplication; any exception leaves it
 * null, which OtherUtils.isAppOnForeground treats as not in the foreground.
 */
package com.landefen.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 全局 Application Context，类加载时取当前进程的 Application
 */
public class GlobalContext {

    @SuppressLint("StaticFieldLeak")
    public static Context mContext = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
