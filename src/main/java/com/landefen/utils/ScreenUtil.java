package com.landefen.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具，按系统屏幕参数计算
 */
public class ScreenUtil {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return OtherUtils.getStatusBarHeight(context);
    }
}
