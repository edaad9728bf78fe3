package com.landefen.utils.imagepicker;

import android.content.Context;
import android.os.Environment;

public class Util {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 外部存储是否可用 */
    public static boolean isStorageEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
