/*
 * Runs a service that places a floating bubble over other apps. onCreate builds the window layout
 * parameters, adds a FloatServiceLayout to the WindowManager and, on Android O and later, moves
 * the service to the foreground with a notification. The layout holds the same LayoutParams
 * object, so it can move its own window later. If setup fails, the service stops itself and
 * reports the error through FloatManager for the current activity. onDestroy removes the bubble if
 * it is still attached.
 */
package com.landefen.vika.chat.modules.room.floating;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.chat.init.MyApplication;

public class FloatService extends Service {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private FloatServiceLayout mFloatServiceLayout;

    @Override
    public void onCreate() {

        super.onCreate();
        /**
         * 初始化windowManager
         */
        initWindowData();

        // Only from Android O on is the service promoted to the foreground; on older versions it
        // stays a plain background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startFG();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startFG() {
        Notification notification = new ServiceNotificationBuilder(this).buildNotification("正在观看直播");
        startForeground(6000, notification);
    }

    @SuppressLint("InflateParams")
    private void initWindowData() {
        try {
            wmParams = new WindowManager.LayoutParams();
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            mFloatServiceLayout = new FloatServiceLayout(this);
            /**
             * 设置floatView的布局参数
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                boolean haveRoot = (getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW,
                        getPackageName()) == PackageManager.PERMISSION_GRANTED);
                if (haveRoot) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
            wmParams.format = PixelFormat.RGBA_8888;
            // 设置FLAGS
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.START | Gravity.TOP;

            DisplayMetrics dm = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(dm);

            int scrwidth = dm.widthPixels;
            int scrheight = dm.heightPixels;
            // The starting position is measured from the top-left corner because of the START|TOP
            // gravity. On a 1080x2340 screen with a 72px status bar, where dpToPx gives 180 and
            // 300, x = 1080 - 180 = 900 and y = 2340 - 300 - 72 = 1968.
            wmParams.x = scrwidth - OtherUtils.dpToPx(60);
            wmParams.y = scrheight - OtherUtils.dpToPx(100) - OtherUtils.getStatusBarHeight(this);

            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The layout needs these params before any touch arrives, because its drag handling
            // reads and writes them.
            mFloatServiceLayout.setParams(wmParams);
            mWindowManager.addView(mFloatServiceLayout, wmParams);
        } catch (Exception e) {
            e.getStackTrace();
            // Clearing the reference keeps onDestroy from trying to remove a view that may never
            // have been added.
            mFloatServiceLayout = null;
            stopSelfService();
            FloatManager.Companion.get().sendServiceError(MyApplication.Companion.getInstance().getMCurrentActivity());
        }


    }

    private void stopSelfService() {
        stopService(new Intent(this, FloatService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view only if it was added; it is cleared afterwards so a second pass does
        // not remove it again.
        if (mFloatServiceLayout != null && mWindowManager != null) {
            mWindowManager.removeView(mFloatServiceLayout);
            mFloatServiceLayout = null;
        }
    }
}
