/*
 * Shows a floating heart where the user last touched. onTouchEvent keeps a copy of the latest
 * touch without consuming it. fav() then adds a heart ImageView at that spot, plays one
 * AnimatorSet on it and removes the view when the set ends. The static helpers build
 * single-property ObjectAnimators with a start delay and a duration, so the set orders its phases
 * by delay alone. fav() does nothing until at least one touch has been stored.
 */
package com.landefen.vika.chat.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;

import java.util.Random;

public class LoverFav extends RelativeLayout {

    private Context mContext;
    private MotionEvent mMotionEvent;
    private int mStatusBarHeight;
    private boolean isCanTouched;
    /**
     * Tilt angles in degrees. fav picks one with nextInt(4), an index from 0 to 3, so only -30,
     * -20, 0 and +20 come up.
     */
    float[] num = new float[]{-30f, -20, 0, +20, +30};

    public LoverFav(Context context) {
        super(context);
        initView(context);
    }

    public LoverFav(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoverFav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isCanTouched() {
        return isCanTouched;
    }

    public void setCanTouched(boolean canTouched) {
        isCanTouched = canTouched;
    }

    private void initView(Context context) {
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so touches still pass on, but a copy of the event is kept so fav() knows
        // where to place the heart.
        if (mMotionEvent != null) {
            // Returns the previous copy to the pool before it is replaced.
            mMotionEvent.recycle();
        }
        // obtain makes an independent copy; the framework recycles the event it passes in after
        // dispatch, so keeping that reference would not hold the coordinates.
        mMotionEvent = MotionEvent.obtain(event);
        // Because ACTION_DOWN is not consumed, later events of the same gesture normally don't
        // reach this view, so the stored copy is usually the gesture's down event.
        return false;
    }

    public void fav() {
        if (mMotionEvent == null) {
            return;
        }
        ImageView imageView = new ImageView(mContext);
        // The heart is 100 x 93 dp. leftMargin = x - 50dp centres it on the touch, and top = y -
        // 93dp puts its bottom edge there. At density 2, a touch at (400, 800) gives left 300 and
        // top 800 - 186 = 614.
        LayoutParams layoutParams = new LayoutParams(OtherUtils.dpToPx(100),
                OtherUtils.dpToPx(93));
        layoutParams.leftMargin = (int) mMotionEvent.getX() - OtherUtils.dpToPx(50);
        int tops = (int) mMotionEvent.getY() - OtherUtils.dpToPx(93);
        boolean disNotch = false;
        if (getContext() instanceof Activity) {
            disNotch = OtherUtils.hasNotchScreen((Activity) getContext());
        }
        // Outside an Activity, or on a notched screen, the status bar height is also taken off the
        // top. It is fetched once and cached, with 0 meaning not yet fetched.
        if (!(getContext() instanceof Activity) || disNotch) {
            if (mStatusBarHeight == 0) {
                mStatusBarHeight = OtherUtils.getStatusBarHeight(getContext());
            }
            tops = tops - mStatusBarHeight;
        }
        layoutParams.topMargin = tops;

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.daaixin));
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        AnimatorSet animators = new AnimatorSet();

        // Timeline in ms: 0-100 scales from 2 to 0.9 and fades in, 150-200 settles to 1, 400-1200
        // rises 600px, 400-700 fades out and 400-1100 grows to 3x. The rotation has zero duration
        // and a single value, so the heart jumps straight to the chosen tilt.
        animators.play(scale(imageView, "scaleX", 2f, .9f, 100, 0))
                .with(scale(imageView, "scaleY", 2f, .9f, 100, 0))
                .with(LoverFav.rotation(imageView, 0, 0, num[new Random().nextInt(4)])) //旋转
                .with(LoverFav.alpha(imageView, 0, 1, 100, 0))//透明度
                .with(scale(imageView, "scaleX", .9f, 1f, 50, 150))
                .with(scale(imageView, "scaleY", .9f, 1f, 50, 150))
                .with(translationY(imageView, 0, -600f, 800, 400))
                .with(LoverFav.alpha(imageView, 1, 0, 300, 400))
                .with(scale(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(scale(imageView, "scaleY", 1f, 3f, 700, 400));
        animators.start();
        // The listener is added after start but still gets the end, which comes on a later frame.
        // removeViewInLayout drops the heart without requesting a new layout pass.
        animators.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(imageView);
            }
        });
    }

    /**
     * Animates the property named by type, such as scaleX or scaleY, linearly from start to end
     * after startDelay ms.
     */
    public static ObjectAnimator scale(View view, String type, float start, float end, long duration, long startDelay) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, type,
                new float[]{start, end});
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.setStartDelay(startDelay);
        scaleX.setDuration(duration);
        return scaleX;
    }

    public static ObjectAnimator translationX(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{start, end});
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.setStartDelay(startDelay);
        scaleX.setDuration(duration);
        return scaleX;
    }

    public static ObjectAnimator translationY(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{start, end});
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.setStartDelay(startDelay);
        scaleX.setDuration(duration);
        return scaleX;
    }

    public static ObjectAnimator alpha(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{start, end});
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.setStartDelay(startDelay);
        scaleX.setDuration(duration);
        return scaleX;
    }

    /**
     * Unlike the other helpers it takes any number of values. Its interpolator returns its input
     * unchanged, which is the same as linear.
     */
    public static ObjectAnimator rotation(View view, long duration,
                                          long startDelay, float... values) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", values);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return objectAnimator;
    }
}
