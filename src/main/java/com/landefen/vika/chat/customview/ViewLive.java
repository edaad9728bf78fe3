/*
 * Hosts a live stream inside an inflated FrameLayout container and switches between a full-size
 * view and a small floating window that the user can drag around the screen. The constructor reads
 * two XML flags, inflates the layout and picks the small window's starting X. While the user
 * drags, onTouchEvent records the position in lastX/lastY, and winDisplayView reuses those values
 * each time the view shrinks, so the small window reappears where it was left. setBigView switches
 * between the modes, and setFree hides the view and clears its uid.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

/**
 * 直播流的view
 *
 */
public class ViewLive extends RelativeLayout {

    /**
     * Inflated fl_container, handed out through getContainer so callers can place the stream
     * content inside this view.
     */
    private FrameLayout mContainer;

    /**
     * Uid bound to this view; setFree resets it to 0.
     */
    private long mUid;

    // 判断是否是放大后的view
    private boolean isBigView;

    /**
     * Looked up and shown only when liveWebGame is true; stays null otherwise.
     */
    private ImageView mHideWebGame;

    /**
     * When false, onTouchEvent ignores every event; canMove only blocks dragging, so taps still
     * count as clicks.
     */
    private boolean canTouch = true;
    private boolean canMove = true;

    /**
     * Finger offset inside the view at ACTION_DOWN; subtracting it from raw screen coordinates
     * keeps the view from jumping under the finger.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private long startTime;      //手指以下时的时间，过了一定时间视为滑动
    private boolean isClick;     //判断是点击还是滑动view

    /**
     * Last small-window position; lastY of -1 means never dragged, so winDisplayView falls back to
     * a default top offset.
     */
    private float lastX = 0f;
    private float lastY = -1f;
    /**
     * Space kept free at the bottom while dragging: a sixth of the screen height in web-game mode,
     * 0 otherwise.
     */
    private float mWebGameMarginBottom = 0f;

    // 状态栏高
    private int statusBarHeight = OtherUtils.getStatusBarHeight(getContext());
    // 屏幕宽
    private int screenWidth = OtherUtils.getScreenWidth(getContext());
    // 屏幕高
    private int screenHeight = OtherUtils.getScreenHeight(getContext());

    // 隐藏网页小视频监听
    public interface HideVideoListener {
        // 隐藏网页小视频
        void onHide();
    }

    private HideVideoListener hideVideoListener;

    public void setOnHideVideoListener(HideVideoListener hideVideoListener) {
        this.hideVideoListener = hideVideoListener;
    }

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view mode and the web-game flag are read once here; changing the mode later goes
        // through setBigView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewLive, defStyleAttr, 0);
        boolean bigView = ta.getBoolean(R.styleable.ViewLive_liveBigView, false);
        boolean webGame = ta.getBoolean(R.styleable.ViewLive_liveWebGame, false);

        ta.recycle();

        initViews(context, bigView, webGame);
    }

    /**
     * Stores the mode, inflates into this view and sets the starting lastX; in web-game mode it
     * also wires the hide button and reserves the bottom margin.
     */
    private void initViews(final Context context, boolean isBigView, boolean isWebGame) {
        this.isBigView = isBigView;
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_1, this);
        mContainer = view.findViewById(R.id.fl_container);

        if (isWebGame) {
            mHideWebGame = view.findViewById(R.id.hide_web_game_video);
            mHideWebGame.setVisibility(VISIBLE);
            // Integer division happens before the float conversion, e.g. 1920 / 6 = 320.
            mWebGameMarginBottom = OtherUtils.getScreenHeight(context) / 6;
            mHideWebGame.setOnClickListener(v -> {
                if (hideVideoListener != null) {
                    hideVideoListener.onHide();
                }
            });
            // Places the quarter-width window near the right edge, e.g. on a 1080px screen: 1080 -
            // 270 - 6dp; without the web game the gap is 54dp.
            lastX = screenWidth - screenWidth / 4 - OtherUtils.dpToPx(6);
        } else {
            lastX = screenWidth - screenWidth / 4 - OtherUtils.dpToPx(54);
        }
    }

    // 释放
    public void setFree() {
        // Hides the view and drops its uid but leaves lastX/lastY untouched, so a reused view
        // opens at the last dragged position.
        setVisibility(GONE);
        mUid = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here and in big mode lets touches fall through to whatever lies beneath.
        if (!canTouch) {
            return false;
        }
        if (isBigView) {
            return false;
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        boolean result;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                startTime = System.currentTimeMillis(); //获取手指按下的时间，以下时间跟其比较
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 不允许移动
                if (!canMove) {
                    return false;
                }
                // event.getX()返回的是相对自身左侧的x轴坐标
                float eventX = event.getX();
                float eventY = event.getY();
                // Dragging starts only once the finger has moved more than 5px along both axes; a
                // purely horizontal or vertical move does not reposition the view.
                if (Math.abs(mTouchStartX - eventX) > 5 && Math.abs(mTouchStartY - eventY) > 5) {
                    // The new left edge is clamped to [0, screenWidth - width] so the window never
                    // leaves the screen sideways.
                    lastX = rawX - mTouchStartX;
                    if (lastX <= 0f) {
                        lastX = 0;
                    }
                    if (lastX >= screenWidth - getWidth()) {
                        lastX = screenWidth - getWidth();
                    }
                    setX(lastX);
                    // The top edge is clamped between the status bar and screenHeight - height -
                    // bottom margin, e.g. 1920 - 480 - 320 = 1120 in web-game mode.
                    lastY = rawY - mTouchStartY;
                    if (lastY <= statusBarHeight) {
                        lastY = statusBarHeight;
                    }
                    if (lastY >= (screenHeight - getHeight() - mWebGameMarginBottom)) {
                        lastY = screenHeight - getHeight() - mWebGameMarginBottom;
                    }
                    setY(lastY);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An ACTION_UP within 100ms of ACTION_DOWN counts as a click, however far the
                // finger moved.
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 100) {
                    isClick = false;
                } else {
                    isClick = true;
                }
                break;
        }
        // isClick is cleared on every ACTION_DOWN, so only a quick ACTION_UP fires callOnClick,
        // which returns false; every other event reports true.
        if (isClick) {
            callOnClick();
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public FrameLayout getContainer() {
        return mContainer;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(Long uid) {
        mUid = uid;
    }

    public boolean isBigView() {
        return isBigView;
    }

    /**
     * Big mode zeroes the translation left over from dragging and fills the parent; small mode
     * sizes and places the window, then brings it above its siblings.
     */
    public void setBigView(boolean fullView) {
        isBigView = fullView;
        if (fullView) {  // big
            setTranslationX(0f);
            setTranslationY(0f);
            splitDisplayView(this);
        } else {  // small
            winDisplayView(this, 16, 9);
            bringToFront();
        }
    }

    /**
     * width/height act as a ratio: height = quarter width * 16 / 9 in integer math, e.g. 1080px →
     * 270 x 480, a portrait window.
     */
    private void winDisplayView(View divideView, int width, int height) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager == null) {
            return;
        }
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Returns before resizing when the window service is unavailable, leaving the view's size
        // unchanged.
        int life_width = outMetrics.widthPixels / 4;
        int life_height = life_width * width / height;

        ViewParent view = divideView.getParent();
        if (view instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) divideView.getLayoutParams();
            lp.width = life_width;
            lp.height = life_height;
            // Never dragged: only X is set and a 100dp top margin gives the default vertical spot;
            // otherwise both saved coordinates are restored.
            if (lastY == -1f) {
                divideView.setX(lastX);
                // 默认 100
                lp.setMargins(0, OtherUtils.dpToPx(100), 0, 0);
            } else {
                divideView.setX(lastX);
                divideView.setY(lastY);
            }
            divideView.setLayoutParams(lp);
        } else if (view instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) divideView.getLayoutParams();
            lp.width = life_width;
            lp.height = life_height;
            if (lastY == -1f) {
                divideView.setX(lastX);
                // 默认是 100
                lp.setMargins(0, OtherUtils.dpToPx(100), 0, 0);
            } else {
                divideView.setX(lastX);
                divideView.setY(lastY);
            }
            divideView.setLayoutParams(lp);
        } else if (view instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) divideView.getLayoutParams();
            lp.width = life_width;
            lp.height = life_height;
            if (lastY == -1f) {
                divideView.setX(lastX);
                // 默认 100
                lp.setMargins(0, OtherUtils.dpToPx(100), 0, 0);
            } else {
                divideView.setX(lastX);
                divideView.setY(lastY);
            }
            divideView.setLayoutParams(lp);
        } else if (view instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) divideView.getLayoutParams();
            lp.width = life_width;
            lp.height = life_height;
            // In a ConstraintLayout the default vertical spot is set through setY at 80dp instead
            // of a margin.
            if (lastY == -1f) {
                divideView.setX(lastX);
                // 默认 80
                divideView.setY(OtherUtils.dpToPx(80));
            } else {
                divideView.setX(lastX);
                divideView.setY(lastY);
            }
            divideView.setLayoutParams(lp);
        } else {
            // For any other parent there is no default vertical offset; only the size and X are
            // applied until the view has been dragged.
            ViewGroup.LayoutParams lp = divideView.getLayoutParams();
            lp.width = life_width;
            lp.height = life_height;
            if (lastY == -1f) {
                divideView.setX(lastX);
            } else {
                divideView.setX(lastX);
                divideView.setY(lastY);
            }
            divideView.setLayoutParams(lp);
        }
    }

    /**
     * The view is stretched to MATCH_PARENT using the parent's own LayoutParams type. Any other
     * parent falls to the plain ViewGroup branch.
     */
    public void splitDisplayView(View divideView) {
        ViewParent parent = divideView.getParent();
        // Fresh params with zero margins replace the small window's params, so the 100dp top
        // margin set by winDisplayView is dropped as well.
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            divideView.setLayoutParams(lp);
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            divideView.setLayoutParams(lp);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            divideView.setLayoutParams(lp);
        } else if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            divideView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            divideView.setLayoutParams(lp);
        }
    }
}
