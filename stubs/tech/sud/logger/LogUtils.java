package tech.sud.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the Sud game SDK's LogUtils (tech.sud.logger). The SDK keeps a log file; here the
 * lines go to the platform log.
 */
public class LogUtils {
    public static void file(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The throwable's stack trace as text. */
    public static String getErrorInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
