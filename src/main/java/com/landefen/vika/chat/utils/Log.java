/*
 * Static logging facade in which every level, with or without a Throwable, passes tag + ":" + msg
 * to FileUtils.writeLog with the flag false, so all levels produce the same kind of entry.
 */
package com.landefen.vika.chat.utils;

import com.landefen.utils.FileUtils;

public class Log {

    public static void i(String tag, String msg) {
        // For example, i("Net", "up") writes the text "Net:up".
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void v(String tag, String msg) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void d(String tag, String msg) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void e(String tag, String msg) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void e(String tag, String msg, Throwable tr) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void w(String tag, String msg) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

    public static void w(String tag, String msg, Throwable tr) {
        FileUtils.INSTANCE.writeLog(tag + ":" + msg, false);

    }

}
