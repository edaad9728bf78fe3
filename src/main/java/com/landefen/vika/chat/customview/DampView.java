package com.landefen.vika.chat.customview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;

/**
 * 可以添加阻尼效果的head
 */

public class DampView extends NestedScrollView {
    /**
     * Message code for checkStateHandler; removeMessages is called with it before each send, so
     * these paths keep at most one idle check queued.
     */
    private static final int CHECK_STATE = 0;
    /**
     * Length in milliseconds of the rebound animation started on ACTION_UP.
     */
    private static final int DURATION = 700;
    /**
     * Y of the previous ACTION_MOVE, compared with the current y to tell whether the finger moves
     * up (shrink branch) or down (stretch branch).
     */
    private float lastLy;

    /**
     * Returning 0 stops the scroll view from moving by itself to bring a focused or
     * rect-requesting child on screen, so the scroll position changes only through scrolling and
     * the code here.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect){
        return 0;
    }

    //阻尼参数
    private static final int MAX_DY = 200;
    int left;
    /**
     * Touch y the stretch is measured from; it is reset to the current y when the content reaches
     * the top mid-drag, so the stretch starts from zero there.
     */
    float startY;
    /**
     * Image bottom at ACTION_DOWN; the stretch branch does not apply a height below it.
     */
    int top;
    int rootW;
    /**
     * Image height at ACTION_DOWN, the height the release animation returns to.
     */
    int imageViewH;
    /**
     * When true, computeScroll applies the Scroller's y as the image height; it is set on a
     * release at the top.
     */
    boolean scrollerType;
    float currentY;
    float currentX;
    float startX;
    /**
     * Recreated on every ACTION_DOWN from the image's current left and bottom; it is null until
     * the first press, which the move branch checks.
     */
    TouchTool tool;
    int rootH;
    ImageView imageView;
    ImageView imageView2;
    /**
     * Most pixels a new height may exceed the image's current bottom in one move step.
     */
    private static final int LEN = 200;

    //设置imageview
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * imageView2 receives imageView's own LayoutParams object on every resize, so both follow one
     * height.
     */
    public void setImageView(ImageView imageView, ImageView imageView2) {
        this.imageView = imageView;
        this.imageView2 = imageView2;
    }

    public DampView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }


    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    /**
     * Drives only the rebound animation; NestedScrollView's own scrolling uses its separate
     * scroller.
     */
    private Scroller mScroller;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent handles the event first, so normal scrolling and flinging keep working; the
        // code below only adds stretching, and with an image set the event is reported handled
        // unless the rebound is running.
        super.dispatchTouchEvent(ev);
        if (imageView == null) {
            new Exception("DampView:ImageView not set");
            // Without an image, the event has still reached the parent above but is reported as
            // unhandled.
            return false;
        }
        int action = ev.getAction();
        // While the rebound animation runs, the stretch logic is skipped for this event.
        if (!mScroller.isFinished()) return super.onTouchEvent(ev);
        currentX = ev.getX();
        currentY = ev.getY();
        // The image's y in the window equal to this view's y on screen is treated throughout as
        // the content being scrolled to its top.
        imageView.getLocationInWindow(windowLocation);
        getLocationOnScreen(screenLocation);
        //获取图片的top值
        imageView.getTop();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A drag that starts away from the top must not stretch until the top is reached;
                // startIsTop records that.
                if (windowLocation[1] != screenLocation[1]) {
                    startIsTop = false;
                }
                left = imageView.getLeft();
                // top and TouchTool's start both use the image bottom, so heights are computed as
                // that bottom plus the damped offset.
                top = imageView.getBottom();
                rootW = getWidth();
                rootH = getHeight();
                imageViewH = imageView.getHeight();
                startX = currentX;
                startY = currentY;
                // Example: bottom 600 and a 250px downward drag give getScrollY = 600 + 250 / 2.5
                // = 700.
                tool = new TouchTool(imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + LEN);
                break;

            case MotionEvent.ACTION_MOVE:
                inTouch = true;
                // 滑动的时候，阻尼效果
                if (!startIsTop && windowLocation[1] == screenLocation[1]) {
                    // Reaching the top mid-drag restarts the offset from the current finger
                    // position, so the image grows from its current size instead of jumping.
                    startY = currentY;
                    startIsTop = true;
                }
                if (imageView.isShown() && imageView.getTop() >= 0) {
                    if (tool != null) {
                        int y = tool.getScrollY(currentY - startY);
                        // Shrink branch: the finger moves up while the image is taller than at
                        // ACTION_DOWN; the content is pinned at scroll 0 and the height follows y
                        // back down, e.g. from 700 toward 600.
                        if (!scrollerType && currentY < lastLy && imageView.getHeight() > imageViewH) {
                            scrollTo(0, 0);
                            // Locations are re-read after scrollTo so the checks below see the
                            // pinned position.
                            imageView.getLocationInWindow(windowLocation);
                            getLocationOnScreen(screenLocation);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height = y;
                            imageView.setLayoutParams(params);
                            if (imageView2 != null) {
                                imageView2.setLayoutParams(params);
                            }
                            if (imageView.getHeight() == imageViewH) {
                                if (windowLocation[1] == screenLocation[1]) {
                                    scrollerType = true;
                                }
                            }
                            if (startIsTop) {
                                if (windowLocation[1] != screenLocation[1]) {
                                    startIsTop = false;
                                }
                            }

                        }
                        // Stretch branch: only at the top, only while moving down, and only for
                        // heights from the start bottom up to LEN above the current bottom; e.g.
                        // with both bottoms at 600, y 650 passes and 850 does not.
                        if (y >= top && y <= imageView.getBottom() + LEN && windowLocation[1] == screenLocation[1] && currentY > lastLy) {
                            //未达到阻尼临界点
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height = y;
                            imageView.setLayoutParams(params);
                            if (imageView2 != null) {
                                imageView2.setLayoutParams(params);
                            }
                        }

                    }
                    scrollerType = false;
                }
                // Saved after both branches so the next move compares against this one.
                lastLy = currentY;
                break;

            case MotionEvent.ACTION_UP:
                startIsTop = true;
                if (windowLocation[1] == screenLocation[1]) {
                    scrollerType = true;
                    // The Scroller runs from the current bottom to imageViewH; bottom 700 and
                    // imageViewH 600 give a delta of -100 over 700 ms, and the x part is not read
                    // by computeScroll.
                    mScroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(), imageViewH - imageView.getBottom(), DURATION);
                    if (imageView2 != null) {
                        // A Scroller holds one animation, so this call restarts it with
                        // imageView2's bottom as the start.
                        mScroller.startScroll(imageView2.getLeft(), imageView2.getBottom(), 0 - imageView2.getLeft(), imageViewH - imageView2.getBottom(), DURATION);

                    }
                    // invalidate leads to computeScroll, which applies the animation.
                    invalidate();

                }
                // A release after the content moved more than 50px since lastT also starts the
                // rebound, without setting scrollerType.
                if (Math.abs(lastT - getScrollY()) > 50) {
                    mScroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(), imageViewH - imageView.getBottom(), DURATION);

                }
                inTouch = false;
                // lastT is compared with the scroll position 5 ms later; if unchanged, the handler
                // reports idle, otherwise the following onScrollChanged calls schedule the next
                // check.
                lastT = getScrollY();
                checkStateHandler.removeMessages(CHECK_STATE);
                checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 5);
                break;
        }
        return true;
    }

    // 逆向动画
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Invalidating on each step keeps computeScroll being called while the Scroller runs.
            invalidate();
            if (!mScroller.isFinished()) {
                if (scrollerType) {
                    // Only a rebound started at the top (scrollerType) resizes the image, and
                    // heights of 200px or less are not applied.
                    if (y <= 200) {
                        return;
                    }
                    //未达到阻尼临界点
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // The same params object goes to imageView2, as in the touch code.
                    params.height = y;
                    imageView.setLayoutParams(params);
                    if (imageView2 != null) {
                        imageView2.setLayoutParams(params);
                    }


                }
            }
        }
    }

    /**
     * Scroll y at the last fling step or release; checkStateHandler compares it with the current
     * scroll y to detect that scrolling stopped.
     */
    private int lastT = 0;


    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private ScrollViewListener scrollViewListener;
    private OnScrollListener onScrollListener;
    private boolean inTouch = false;//是否当前处于触摸状态,false的话，就是因为fling,滚动才发生了位移
    /**
     * Buffers reused for the location reads on every touch event.
     */
    private int[] windowLocation = new int[2];
    private int[] screenLocation = new int[2];
    /**
     * Whether the current drag counts as started at the top; it is cleared when a press or move
     * happens away from the top and set again on release.
     */
    private boolean startIsTop = true;

    /**
     * Maps a finger offset to a damped position by dividing it by 2.5 and adding the start
     * coordinate.
     */
    public class TouchTool {
        private int startX;
        private int startY;

        public TouchTool(int startX, int startY, int endX, int endY) {
            this.startX = startX;
            this.startY = startY;
        }

        public int getScrollX(float dx) {
            return (int) (startX + dx / 2.5f);
        }

        public int getScrollY(float dy) {
            return (int) (startY + dy / 2.5f);
        }
    }

    public interface ScrollViewListener {
        /**
         * 滑动到scrollview哪个区间了
         *
         * @param scrollView
         * @param x
         * @param y
         * @param oldx
         * @param oldy
         */
        void onScrollChanged(DampView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollListener {
        /**
         * 滑动状态发生改变了
         *
         * @param nestedScrollView
         * @param scrollState      SCROLL_STATE_IDLE,SCROLL_STATE_TOUCH_SCROLL,SCROLL_STATE_FLING;touch_scroll       触摸滑动 Fling                 开始惯性滑动
         */
        void onScrollStateChanged(DampView nestedScrollView, int scrollState);

        /**
         * 滑动事件
         *
         * @param scrollX
         * @param scrollY
         * @param oldScrollX
         * @param oldScrollY
         */
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        /**
         * Called from checkStateHandler when scrolling has settled with the view's bottom at or
         * past the content range.
         */
        void onBottomArrived();

        public static final int SCROLL_STATE_IDLE = 0;  //目前的位置一直保持着
        public static final int SCROLL_STATE_TOUCH_SCROLL = 1;  //I'm dragging the scroll
        public static final int SCROLL_STATE_FLING = 2; //我不能保持位置，因为速度太快了
    }

    /**
     * Label whose screen position decides whether this view takes nested scrolling; while it is
     * null, the pre-scroll hook runs only the parent's logic and the pre-fling hook returns false.
     */
    private View tv_dynamic_label;

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
        if (tv_dynamic_label == null) return;
        //holder的坐标位置
        int[] location = new int[2];
        tv_dynamic_label.getLocationOnScreen(location);
        int locationY = location[1] - ScreenUtil.getStatusBarHeight(getContext()) - OtherUtils.dpToPx(64);
        boolean hiddenTop = dy > 0 && locationY > 0;
        // While scrolling up with the label still below that line, this view scrolls by dy itself
        // and marks it consumed, so the nested child does not scroll.
        if (hiddenTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        //将竖直方向的速度先给NestedScrollView
        if (tv_dynamic_label == null) return false;
        // Same label measurement as in onNestedPreScroll.
        int[] location = new int[2];
        tv_dynamic_label.getLocationOnScreen(location);
        int locationY = location[1] - ScreenUtil.getStatusBarHeight(getContext()) - OtherUtils.dpToPx(64);
        boolean hiddenTop = velocityY > 0 && locationY > 0;
        if (hiddenTop){
            // Scrolls by the smaller of the velocity and locationY, using the velocity value
            // directly as a pixel distance; e.g. velocity 3000 and locationY 308 scroll 308.
            if (velocityY>locationY){
                scrollBy(0,locationY);
            }else {
                scrollBy(0, (int) velocityY);
            }
        }

        // Returning false lets the fling proceed as well.
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) return;
        // During a touch, any change is reported as touch scroll; without a touch, a change is
        // treated as fling, and every fling step pushes the idle check 150 ms further out.
        if (inTouch) {
            if (t != oldt) {//确保发生了位移
                onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
        } else if (t != oldt) {//确保发生了位移
            onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_FLING);
            lastT = t;
            checkStateHandler.removeMessages(CHECK_STATE);//可能之前还有等待发送
            checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 150);
        }
        onScrollListener.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener == null) return;
        scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    // 滚动位置不再变化时通知静止状态，到达底部时通知已到底
    private Handler checkStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (onScrollListener == null) return;
            // Equal values mean nothing scrolled since the last step or release; e.g. height 1000
            // plus scroll 1500 against a range of 2500 counts as reaching the bottom.
            if (lastT == getScrollY()) {
                onScrollListener.onScrollStateChanged(DampView.this, OnScrollListener.SCROLL_STATE_IDLE);
                if (getHeight() + getScrollY() >= computeVerticalScrollRange()) {
                    onScrollListener.onBottomArrived();
                }
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
