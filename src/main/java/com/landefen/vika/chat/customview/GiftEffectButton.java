/*
 * Combines a press button, a countdown ring and a combo label into a gift-sending control that
 * reports taps, long-press repeats and timeouts through ActionListener codes. A tap, unless a
 * repeat run is still flagged, pulses the flicker image and reports a single action. A long press
 * arms onTouch; if the finger is still down 300 ms after the press was registered, startContinuous
 * stops the ring and runContinuous pulses and reports every 100 ms until release, which reports
 * the end of the run. AnnulusProgressBar draws a ring that empties over 4000 ms, and when it
 * reaches zero the combo text is cleared and a timeout is reported. isActionDownRunning and
 * isContinuousRunning are shared between the touch callbacks and the delayed runnables and decide
 * which of these paths a release takes.
 */
package com.landefen.vika.chat.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ScreenUtil;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

public class GiftEffectButton extends ConstraintLayout implements View.OnTouchListener {
    private RotateTextView comboView;

    /**
     * flickerView is the touch target for taps, long presses and the raw touch stream.
     */
    private ImageView flickerView,giftImage;

    private ImageView mBtn;
    private AnnulusProgressBar progressBar;

    /**
     * Length of one ring countdown in ms; the nested bar also reads it in
     * startProgressOnceAnimation.
     */
    private static final int DURATION = 4000;
    /**
     * How long a registered press must last before repeating starts.
     */
    private static final int ACTION_DOWN_DELAY_MILLIS = 300;
    /**
     * Interval between repeats.
     */
    private static final int CONTINUOUS_RUNNABLE_DELAY_MILLIS = 100;

    /**
     * True from actionDown to actionUp; startContinuous checks it, so a release within 300 ms
     * prevents the run.
     */
    private boolean isActionDownRunning = false;
    /**
     * True while repeating; it decides whether a release reports the end of a run (2) or a single
     * tap (4).
     */
    private boolean isContinuousRunning = false;

    /**
     * Kept as fields so removeCallbacks cancels the same instances that postDelayed queued.
     */
    private Runnable actionDownRunnable, continuousRunnable;

    /**
     * Pressed and released images; only the two-argument constructor reads them from attributes,
     * and otherwise they stay null.
     */
    private Drawable mFlickerUpImage;
    private Drawable mFlickerDownImage;
    private Drawable mBtnUpImage;
    private Drawable mBtnDownImage;

    /**
     * 0 keeps the inflated layout's size; any other value sets both width and height to it.
     */
    private float mFlickerSize;
    private float mBtnSize;
    private float mProgressBarSize;

    private int mProgressBarColor;


    public GiftEffectButton(Context context) {
        super(context);
        init();
    }

    public GiftEffectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads styled attributes; the other two go straight to init with
        // the field defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GiftEffectButton);
        mFlickerUpImage = ta.getDrawable(R.styleable.GiftEffectButton_effectFlickerUpImage);
        mFlickerDownImage = ta.getDrawable(R.styleable.GiftEffectButton_effectFlickerDownImage);
        mBtnUpImage = ta.getDrawable(R.styleable.GiftEffectButton_effectBtnUpImage);
        mBtnDownImage = ta.getDrawable(R.styleable.GiftEffectButton_effectBtnDownImage);
        mFlickerSize = ta.getDimension(R.styleable.GiftEffectButton_effectFlickerSize, 0);
        mBtnSize = ta.getDimension(R.styleable.GiftEffectButton_effectBtnSize, 0);
        mProgressBarSize = ta.getDimension(R.styleable.GiftEffectButton_effectProgressBarSize, 0);
        mProgressBarColor = ta.getColor(R.styleable.GiftEffectButton_effectProgressBarColor, Color.WHITE);
        ta.recycle();
        init();
    }

    public GiftEffectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_effect_button, this, true);
        comboView = findViewById(R.id.comboView);
        comboView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hkfont.ttf"));
        flickerView = findViewById(R.id.flickerView);
        giftImage = findViewById(R.id.gift_image);
        mBtn = findViewById(R.id.btn);
        flickerView.setOnTouchListener(this);
        // A tap runs actionDown and actionUp back to back: the 300 ms runnable is posted and at
        // once removed, so no repeat starts, while actionDown has already restarted the countdown.
        flickerView.setOnClickListener(v -> {
            actionDown();
            actionUp();
            if (isContinuousRunning) {
                stopContinuous();
            } else {
                flickerViewAnim();
                if (null != listener) {
                    listener.onAction(4);
                }
            }
        });
        // Returning true consumes the long click so no click follows on release; isLongClick lets
        // onTouch take over the rest of this gesture, including the release.
        flickerView.setOnLongClickListener(v -> {
            isLongClick = true;
            actionDown();
            return true;
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgressBarColor(mProgressBarColor);
        // When the countdown empties, the combo text is cleared and code 3 is reported.
        progressBar.setAnimEndListener(() -> {
            updateCombo(0);
            if (null != listener) {
                listener.onAction(3);
            }
        });
        mBtn.setImageDrawable(mBtnUpImage);
        flickerView.setImageDrawable(mFlickerUpImage);

        ViewGroup.LayoutParams layoutParams = mBtn.getLayoutParams();
        if (null != layoutParams) {
            // A nonzero size makes the view square; e.g. 48 sets width and height to 48.
            if (0 != mBtnSize) {
                layoutParams.height = (int) mBtnSize;
                layoutParams.width = (int) mBtnSize;
            }
        }

        layoutParams = flickerView.getLayoutParams();
        if (null != layoutParams) {
            if (0 != mFlickerSize) {
                layoutParams.height = (int) mFlickerSize;
                layoutParams.width = (int) mFlickerSize;
            }
        }

        layoutParams = progressBar.getLayoutParams();
        if (null != layoutParams) {
            if (0 != mProgressBarSize) {
                layoutParams.height = (int) mProgressBarSize;
                layoutParams.width = (int) mProgressBarSize;
            }
        }

        actionDownRunnable = this::startContinuous;
        continuousRunnable = this::runContinuous;
    }

    /**
     * Restarts the countdown from a full ring, cancelling any running one.
     */
    public void startProgressAnimation() {

        if (null != progressBar) {
            progressBar.startProgressAnimation(DURATION);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Before a long click is registered, the stream is left to the click and long-click
        // handling; returning false keeps that handling running in every case.
        if (!isLongClick) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionDown();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Dragging off the image stops repeating without ending the gesture.
                if (!isTouchOnView(v, x, y)) {
                    actionOutSide();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL ends the gesture like a release.
                actionUp();
                if (isContinuousRunning) {
                    stopContinuous();
                }else {
                    flickerViewAnim();
                    if (null != listener){
                        listener.onAction(4);
                    }
                }
                // Cleared so the next gesture starts again with click handling only.
                isLongClick = false;
                break;
            default:
                break;
        }
        return false;
    }



    private Rect mRect = null;

    /**
     * getDrawingRect gives the view's bounds in the same local coordinates as the event's x and y;
     * the Rect is reused across move events.
     */
    private boolean isTouchOnView(View view, int x, int y) {
        if (null == mRect) {
            mRect = new Rect();
        }
        view.getDrawingRect(mRect);
        return mRect.contains(x, y);
    }

    private boolean isLongClick = false;

    /**
     * Shows the pressed images, restarts the countdown and schedules startContinuous after 300 ms.
     */
    private void actionDown() {
        isActionDownRunning = true;
        //修改外框
        mBtn.setImageDrawable(mBtnDownImage);
        flickerView.setImageDrawable(mFlickerDownImage);
        //开始进度条动画
        startProgressAnimation();
        //300ms后开始连击
        postDelayed(actionDownRunnable, ACTION_DOWN_DELAY_MILLIS);
    }

    private void actionUp() {
        isActionDownRunning = false;

        //修改外框
        mBtn.setImageDrawable(mBtnUpImage);
        flickerView.setImageDrawable(mFlickerUpImage);

        removeCallbacks(actionDownRunnable);

        // A fresh countdown starts only when none is running, so after a repeat run (which stopped
        // the ring) the 4000 ms countdown begins at release, while after a tap the one begun on
        // press keeps going.
        progressBar.startProgressOnceAnimation();
    }

    /**
     * Unlike actionUp, it leaves isActionDownRunning and isContinuousRunning set and also cancels
     * the repeat runnable, so the later release still reports code 2.
     */
    private void actionOutSide() {
        //修改外框
        mBtn.setImageDrawable(mBtnUpImage);
        flickerView.setImageDrawable(mFlickerUpImage);

        removeCallbacks(actionDownRunnable);
        removeCallbacks(continuousRunnable);

        progressBar.startProgressOnceAnimation();
    }

    /**
     * A zero x or y is treated as not yet placed and replaced by screen width and height minus
     * 98dp each; e.g. on a 1080 x 2340 screen where 98dp is 294px, this gives 786 and 2046.
     */
    public int[] getBtnLocation() {
        int[] i = new int[2];
        mBtn.getLocationOnScreen(i);
        if (0 == i[0] || 0 == i[1]) {
            i[0] = OtherUtils.getScreenWidth(getContext()) - OtherUtils.dpToPx(98);
            i[1] = OtherUtils.getScreenHeight(getContext()) - OtherUtils.dpToPx(98);
        }
        return i;
    }


    /**
     * Runs 300 ms after actionDown and does nothing if the finger was lifted since, because
     * actionUp cleared isActionDownRunning.
     */
    private void startContinuous() {
        if (isActionDownRunning) {
            isContinuousRunning = true;
            progressBar.stopProgressAnimation();
            runContinuous();
        }
    }

    /**
     * Clears the flag, cancels the pending repeat and reports code 2.
     */
    private void stopContinuous() {
        isContinuousRunning = false;
        removeCallbacks(continuousRunnable);
        if (null != listener) {
            listener.onAction(2);
        }
    }

    /**
     * Each step pulses and reports code 1, then reposts itself after 100 ms; the loop ends when
     * isContinuousRunning is false or the runnable is removed.
     */
    private void runContinuous() {
        if (isContinuousRunning) {
            flickerViewAnim();
            if (null != listener) {
                listener.onAction(1);
            }
            postDelayed(continuousRunnable, CONTINUOUS_RUNNABLE_DELAY_MILLIS);
        }
    }

    /**
     * Cancelling first lets rapid repeats restart the pulse: the image scales to 1.06 over 20 ms,
     * then back to 1.0 through the same animator.
     */
    private void flickerViewAnim() {
        if (null != flickerView) {
            ViewPropertyAnimator scaleAnim = flickerView.animate();
            scaleAnim.cancel();
            scaleAnim.scaleX(1.06f)
                    .scaleY(1.06f)
                    .setDuration(20)
                    .withEndAction(() -> scaleAnim.scaleX(1.0f)
                            .scaleY(1.0f)
                            .start())
                    .start();
        }
    }



    /**
     * Returns the control to its released look, cancels pending press and repeat runnables, starts
     * a new full countdown and clears the combo text and gift image.
     */
    public void rest() {
        mBtn.setImageDrawable(mBtnUpImage);
        flickerView.setImageDrawable(mFlickerUpImage);

        removeCallbacks(actionDownRunnable);
        removeCallbacks(continuousRunnable);

        progressBar.startProgressAnimation(DURATION);
        comboView.setText("");
        giftImage.setImageDrawable(null);
    }

    /**
     * Zero clears the label; otherwise the text is chosen by tier (10000 and up, 100 and up, or a
     * padded plain count; e.g. 250 falls in the middle tier), and each non-zero update pops the
     * label to 1.1 in 50 ms and back.
     */
    public void updateCombo(int num) {
        if (num != 0) {
            if (num >= 10000) {
                comboView.setText("   富可敌国！！x" + num + "  ");
            } else if (num >= 100) {
                comboView.setText("   腰缠万贯！！x" + num + "  ");
            } else {
                comboView.setText("                         x" + num + "    ");
            }
            ViewPropertyAnimator mComboAnim = comboView.animate();
            if (null != mComboAnim) {
                mComboAnim.cancel();
                mComboAnim.scaleX(1.1f).scaleY(1.1f).setInterpolator(new DecelerateInterpolator()).setDuration(50).withEndAction(() -> mComboAnim.scaleX(1.0f).scaleY(1.0f).start()).start();
            }
        } else {
            comboView.setText("");
        }
    }

    public void setGiftImage(String url){
        ImageUtil.INSTANCE.loadImage(giftImage,url,false,false,0F);
    }


    private ActionListener listener;

    /**
     * 进行圆形进度条的绘制
     */
    public static class AnnulusProgressBar extends View {
        private ValueAnimator animator;
        private RectF rectF;
        /**
         * Degrees of ring still shown; 360 is full, and the countdown lowers it to 0.
         */
        private float sweepAngle = 360;
        private Paint paint;
        private AnimEndListener animEndListener;

        public AnnulusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(ScreenUtil.dip2px(3f));
        }

        /**
         * Applied to the paint in onSizeChanged, so it must be set before the view is first sized;
         * init sets it right after inflation.
         */
        private int mProgressBarColor;

        public void setProgressBarColor(int mProgressBarColor) {
            this.mProgressBarColor = mProgressBarColor;
        }

        public AnnulusProgressBar(Context context) {
            this(context, null);
        }

        public AnnulusProgressBar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            paint.setColor(mProgressBarColor);
            //绘制的是正圆形,，都视为w，重新定义一个矩形，取中间部分来绘制圆形就好
            if (w > h) {
                rectF = new RectF((w - h) / 2f, 0, h + (w - h) / 2f, h);
            } else {
                rectF = new RectF(0, (h - w) / 2f, w, w + (h - w) / 2f);
            }
            rectF.set(
                    rectF.left + paint.getStrokeWidth() / 2,
                    rectF.top + paint.getStrokeWidth() / 2,
                    rectF.right - paint.getStrokeWidth() / 2,
                    rectF.bottom - paint.getStrokeWidth() / 2);
            invalidate();
        }

        public void startProgressAnimation(int DURATION) {
            stopProgressAnimation();
            // Animates linearly from 360 to 0; on the update that reaches 0, the ring is reset to
            // full, the animator is dropped and the end listener is called.
            animator = ValueAnimator.ofFloat(360f, 0f);
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
                if (sweepAngle == 0) {
                    stopProgressAnimation();
                    if (null != animEndListener) {
                        animEndListener.onAnimEnd();
                    }
                }
            });
            animator.start();
        }

        public void pauseProgressAnimation() {
            if (null != animator) {
                animator.pause();
            }
        }

        /**
         * Leaves the ring full, not empty, and nulls animator, which startProgressOnceAnimation
         * uses as its test for no running countdown.
         */
        public void stopProgressAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            sweepAngle = 360;
            invalidate();
        }

        public void startProgressOnceAnimation() {
            if (null == animator) {
                startProgressAnimation(DURATION);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Starting at 270 degrees (12 o'clock) with a negative sweep draws counterclockwise,
            // so the ring shortens as sweepAngle falls.
            canvas.drawArc(rectF, 270, -sweepAngle, false, paint);

        }

        public void setAnimEndListener(AnimEndListener animEndListener) {
            this.animEndListener = animEndListener;
        }

        public interface AnimEndListener {
            void onAnimEnd();
        }
    }

    public interface ActionListener {
        /**
         * 监听状态
         *
         * @param action 1：连击中每次触发
         *               2：连击结束
         *               3：进度条时间到
         *               4：单次点击
         */
        void onAction(int action);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }
}
