package tech.sud.mgp.logger;

import android.util.Log;

/**
 * Stand-in for the Sud game SDK's SudLogger (tech.sud.mgp.logger): writes to the platform log.
 */
public class SudLogger {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
