/*
 * A FrameLayout that switches between a small draggable window and filling its parent. Window mode
 * sizes it to a quarter of the display width, with a height taken from a ratio, and places it at
 * the last dragged position. Full-screen mode fills the parent at the origin and turns dragging
 * off. While dragging is on and at least one child is visible, onTouchEvent moves the view inside
 * the screen bounds cached at construction, and a press shorter than 100 ms is reported as a
 * click.
 */
package com.landefen.vika.chat.modules.room.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landefen.utils.OtherUtils;

/**
 * 功能：可拖动显示窗口大小的FrameLayout
 */

public class ViewLiveGroup extends FrameLayout {

    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Screen size and status bar height are read once in each constructor and never refreshed.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Last dragged position; winDisplayView restores it, while splitDisplayView moves the view to
     * the origin without changing it.
     */
    private float positionX;
    private float positionY;
    /**
     * False until setDraggable or changeViewToWindow turns it on, so touches are ignored before
     * that.
     */
    private boolean isDraggable;
    private long startTime;
    private boolean isClick;
    private int statusBarHeight;

    public ViewLiveGroup(Context context) {
        super(context);
        statusBarHeight = OtherUtils.getStatusBarHeight(getContext());
        screenWidth = OtherUtils.getScreenWidth(getContext());
        screenHeight = OtherUtils.getScreenHeight(getContext());
    }

    public ViewLiveGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusBarHeight = OtherUtils.getStatusBarHeight(getContext());
        screenWidth = OtherUtils.getScreenWidth(getContext());
        screenHeight = OtherUtils.getScreenHeight(getContext());
    }

    public ViewLiveGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = OtherUtils.getStatusBarHeight(getContext());
        screenWidth = OtherUtils.getScreenWidth(getContext());
        screenHeight = OtherUtils.getScreenHeight(getContext());
    }

    /**
     * Uses a 19:6 height-to-width ratio, so on a 1080 px display the window is 270 px wide and 19
     * * 270 / 6 = 855 px tall.
     */
    public void init() {
        winDisplayView(this, 19, 6);
        this.setX(0);
        // Integer division comes first, so a height of 1920 gives 640 * 2 = 1280.
        this.setY(screenHeight / 3 * 2);
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public void setDraggable(boolean draggable) {
        this.isDraggable = draggable;
    }

    public void changeViewToFullScreen() {
        setDraggable(false);
        splitDisplayView(this);
    }

    public void changeViewToWindow() {
        setDraggable(true);
        // A 16:9 ratio gives 16 * 270 / 9 = 480 px tall on a 1080 px display.
        winDisplayView(this, 16, 9);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!isDraggable) {
            return false;
        } else {
            boolean isTouch = false;
            // With no visible child there is nothing to drag, so the touch is not handled.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() == View.VISIBLE) {
                    isTouch = true;
                    break;
                }
            }
            if (!isTouch) {
                return false;
            }

            int rawX = (int) event.getRawX(); //获取触摸事件触摸位置的原始X坐标
            int rawY = (int) event.getRawY();
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isClick = false;
                    startTime = System.currentTimeMillis();
                    // Local coordinates of the touch inside the view, used as the grab offset.
                    mTouchStartX = event.getX();
                    mTouchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float mMoveStartX = event.getX();
                    float mMoveStartY = event.getY();
                    // 如果移动超过阈值，则表示移动了
                    if (Math.abs(mTouchStartX - mMoveStartX) > 5
                            || Math.abs(mTouchStartY - mMoveStartY) > 5) {
                        // Subtracting the grab offset from the raw screen position keeps the
                        // finger on the same spot of the view while it moves.
                        float positionX = rawX - mTouchStartX;
                        if (positionX <= 0) {
                            positionX = 0;
                        }
                        // Keeps the view inside the screen width, for example 1080 minus a width
                        // of 270 caps x at 810.
                        if (positionX >= screenWidth - getWidth()) {
                            positionX = screenWidth - getWidth();
                        }
                        this.positionX = positionX;
                        setX(positionX);

                        float positionY = rawY - mTouchStartY;
                        // The top limit is the status bar, so the view never slides under it.
                        if (positionY <= statusBarHeight) {
                            positionY = statusBarHeight;
                        }

                        if (positionY >= screenHeight - getHeight()) {
                            positionY = screenHeight - getHeight();
                        }
                        this.positionY = positionY;
                        setY(positionY);
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only the press length decides a click, so a quick press that also moved
                    // still counts as one.
                    if ((System.currentTimeMillis() - startTime) > 100) {
                        isClick = false;
                    } else {
                        isClick = true;
                    }
                    break;
            }
            if (isClick) {
                callOnClick();
                return false;
            }
            // Returning true on ACTION_DOWN makes this view receive the move and up events that
            // follow.
            return true;
        }
    }

    /**
     * Returns early without changing size or position if no window manager is available.
     */
    private void winDisplayView(View view, int spaceX, int spaceY) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm == null) {
            return;
        }
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 4;
        // Integer math, with height = spaceX * (quarter display width) / spaceY.
        int height = spaceX * width / spaceY;
        ViewParent parent = view.getParent();
        // The layout params match the parent's class, so the parent gets the type it expects.
        if (parent instanceof FrameLayout) {
            view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        } else if (parent instanceof LinearLayout) {
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        } else if (parent instanceof RelativeLayout) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        view.setX(positionX);
        view.setY(positionY);
    }

    /**
     * Fills the parent and resets the on-screen offset to the origin.
     */
    private void splitDisplayView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else if (parent instanceof LinearLayout) {
            view.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
        } else if (parent instanceof RelativeLayout) {
            view.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            view.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setX(0);
        view.setY(0);
    }
}
