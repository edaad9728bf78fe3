/*
 * Holds process-wide SDK state in static fields. isMainThread returns false on any thread whose
 * looper is not the main one, including threads that have none.
 */
package app.minigame.platform.sdk;

import android.os.Looper;

/**
 * The SDK instance and its settings, shared by the loading code.
 */
public class SdkHolder {
    /** The running SDK (a MgpSdk once it is set up). */
    public static Object sdk;
    public static int sdkState;
    /** The SDK's language, for example "zh-CN" or "en-US". */
    public static String language;
    /** The server environment; 2 is the test environment. */
    public static int envType;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
