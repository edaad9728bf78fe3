/*
 * Shows a single, process-wide floating bubble for the current room on top of an activity's
 * window, and lets the user drag it or tap it. show posts a GetTokenRunnable that waits for the
 * activity's decor view to have a window token. It makes up to ten attempts 500 ms apart, then
 * loads the room avatar and the online GIF, starts the rotation animation and adds the view
 * through the WindowManager. The touch listener moves the bubble by editing the shared layout
 * params, keeping it inside the screen size cached at construction. A short touch that does not
 * move closes the bubble and re-enters the current room, and close removes the view, cancels
 * pending retries and stops the animation.
 */
package com.landefen.vika.chat.modules.room.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ImageUtil;
import com.landefen.vika.chat.utils.Log;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;

/**
 * Draggable floating window showing the current room
 *
 */

public class FloatingLayer {

    private static final String TAG = FloatingLayer.class.getSimpleName();
    /**
     * Retry runnable from the latest show; it is kept here so close can cancel its pending
     * re-posts.
     */
    private GetTokenRunnable mGetTokenRunnable = null;
    private float mPrevX;
    private float mPrevY;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Screen size in pixels is read once at construction, and drag clamping uses these values even
     * if the display later changes.
     */
    private int mWidth;
    private int mHeight;
    private View mPopView;
    /**
     * Keeps the last avatar URL seen; if room info is null when showing, the previous URL is
     * loaded again.
     */
    private String ImageUrl = "";
    private static FloatingLayer sFloatingLayer;
    /**
     * Set only after addView succeeds and cleared by close, so show does nothing while it is set
     * and close does nothing while it is not.
     */
    private boolean isShow = false;
    /**
     * Bound to the looper of the thread that first builds the instance; token retries run there.
     */
    private Handler mHandler = new Handler();
    private View mRedAnimImg;
    /**
     * Per-gesture state: reset on ACTION_DOWN and read on ACTION_UP to tell a tap from a drag.
     */
    private boolean isMove = false;
    private BigDecimal mStartClickTime;


    private FloatingLayer(Context context) {
        initView(context);
        initWindowManager(context);
        initLayoutParams(context);
        initDrag();
    }

    /**
     * Lazy double-checked creation; only the context passed on the first call is used for
     * inflation, the window manager and screen size, and later contexts are ignored.
     */
    public static FloatingLayer getInstance(Context context) {
        if (sFloatingLayer == null) {
            synchronized (FloatingLayer.class) {
                if (sFloatingLayer == null) {
                    sFloatingLayer = new FloatingLayer(context);
                }
            }
        }
        return sFloatingLayer;
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.float_layout, null);
        mRedAnimImg = mPopView.findViewById(R.id.animation_layout);
    }

    private void initWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initLayoutParams(Context context) {
        mWidth = context.getResources().getDisplayMetrics().widthPixels;
        mHeight = context.getResources().getDisplayMetrics().heightPixels;
        // An attached-dialog window needs a parent window token, supplied later by
        // GetTokenRunnable; not-focusable leaves input focus with the activity, and no-limits lets
        // the window be placed past the screen edges.
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;

        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int mws = dm.widthPixels;
        int mhs = dm.heightPixels;
        // Starts near the bottom-right corner, for example on a 1080 px wide screen at density 3
        // the x is 1080 - 180 = 900.
        mLayoutParams.x = mws - OtherUtils.dpToPx(60);
        mLayoutParams.y = mhs - OtherUtils.dpToPx(100) - OtherUtils.getStatusBarHeight(context);
    }

    private void initDrag() {
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();
                        mStartClickTime = BigDecimal.valueOf(System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = event.getRawX() - mPrevX;
                        float offsetY = event.getRawY() - mPrevY;

                        // Compound assignment to the int field truncates, so x = 100 with an
                        // offset of 3.7 becomes 103.
                        mLayoutParams.x += offsetX;
                        mLayoutParams.y += offsetY;

                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();

                        if (mLayoutParams.x < 0) {
                            mLayoutParams.x = 0;
                        }

                        // Keeps the whole bubble on screen horizontally, for example a width of
                        // 1080 and a view of 180 px caps x at 900.
                        if (mLayoutParams.x > (mWidth - mPopView.getWidth())) {
                            mLayoutParams.x = (mWidth - mPopView.getWidth());
                        }

                        if (mLayoutParams.y < 0) {
                            mLayoutParams.y = 0;
                        }

                        // The bottom limit leaves two view heights free, for example a height of
                        // 1920 and a view of 150 px caps y at 1620.
                        if (mLayoutParams.y > mHeight - mPopView.getHeight() * 2) {
                            mLayoutParams.y = mHeight - mPopView.getHeight() * 2;
                        }
                        // Updating fails if the view is not currently attached, so the error is
                        // only logged.
                        try {
                            mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                        } catch (Exception e) {
                            Log.d(TAG, e.toString());
                        }

                        // Only an offset larger than 10 px in one move event marks the gesture as
                        // a drag.
                        if (offsetX > 10 | offsetY > 10) {
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        BigDecimal endTime = BigDecimal.valueOf(System.currentTimeMillis());
                        // A tap needs no drag and a press shorter than 200 ms; anything else ends
                        // without action.
                        if (isMove || (Math.abs(endTime.subtract(mStartClickTime).floatValue()) >= 200)) {

                        } else {
                            //点击事件
                            FloatingLayer.getInstance(mPopView.getContext()).close();
                            RoomStateInfo curInfo = RoomManager.INSTANCE.getRoomStateInfo();
                            if (curInfo != null) {
                                RoomHelper.INSTANCE.enterRoom(mPopView.getContext(), curInfo.getId(), 0L, false,
                                        null, false, null, null);
                            }
                            RoomHelper.INSTANCE.setShowRoomFloat(false);
                        }

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Each call while hidden builds a fresh runnable, so its attempt counter starts at zero again.
     */
    public void show(Activity context) {
        if (!isShow) {
            mGetTokenRunnable = new GetTokenRunnable(context);
            mHandler.post(mGetTokenRunnable);
        }
    }

    /**
     * Removing the view and the queued callbacks together stops a pending retry from adding the
     * bubble back after closing.
     */
    public void close() {
        try {
            if (isShow) {
                mWindowManager.removeViewImmediate(mPopView);
                isShow = false;
                mHandler.removeCallbacks(mGetTokenRunnable);
                OtherUtils.stopViewAnimation(mRedAnimImg);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Retries until the activity window has a token, because the window type above cannot be added
     * without one.
     */
    class GetTokenRunnable implements Runnable {
        private Activity mActivity;
        int count = 0;

        public GetTokenRunnable(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void run() {
            if (mActivity == null) {
                return;
            }
            IBinder binder = null;
            try {
                // The decor view has no token until the activity window is attached, so an early
                // attempt gets null and falls through to retry.
                binder = mActivity.getWindow().getDecorView().getWindowToken();
            } catch (Exception e) {

            }

            if (binder != null) {
                try {
                    RoomStateInfo curInfo = RoomManager.INSTANCE.getRoomStateInfo();
                    if (curInfo != null) {
                        ImageUrl = curInfo.getAvatar();
                    }

                    // The activity's token makes the bubble a child of that window.
                    mLayoutParams.token = binder;
                    ImageUtil.INSTANCE.loadImage((ImageView)mPopView.findViewById(R.id.sdv_avatar),ImageUrl, false, true, 0);
                    OtherUtils.setLoactionAssetWeb((SimpleDraweeView)(mPopView.findViewById(R.id.iv_float_online)), "online.gif");

                    // An animation is created only if none is attached, so repeated shows do not
                    // stack animations.
                    if (mRedAnimImg.getAnimation() == null) {
                        Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_room_talk_rotate);
                        mRedAnimImg.setAnimation(operatingAnim);
                        operatingAnim.start();
                    }

                    mWindowManager.addView(mPopView, mLayoutParams);
                    isShow = true;
                    // Drops the activity reference once the bubble is shown.
                    mActivity = null;
                    return;
                } catch (Exception e) {

                }

            }

            // The counter is checked after increment, so attempts stop after the tenth failed run.
            count++;
            mLayoutParams.token = null;
            if (count < 10 && mLayoutParams != null) {
                mHandler.postDelayed(mGetTokenRunnable, 500);
            }

        }
    }
}
