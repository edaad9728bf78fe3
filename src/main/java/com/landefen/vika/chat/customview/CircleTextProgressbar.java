package com.landefen.vika.chat.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text inside a ring that shows a progress of 0 to 100. start() runs the progress over
 * timeMillis: up to 100 from below 100, down to 0 when it starts at 100.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int ringWidth;
    private int progress = 0;
    private long timeMillis = 3000;
    private boolean countBack = false;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = (int) (3 * getResources().getDisplayMetrics().density);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = validate(progress);
        invalidate();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * The time the whole ring takes.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * The listener hears what and the progress at each step.
     */
    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    public void start() {
        stop();
        countBack = progress >= MAX;
        post(progressChangeTask);
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    /**
     * Back to the start of the last run: empty when it counted up, full when it counted back.
     */
    public void resetProgress() {
        setProgress(countBack ? MAX : 0);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            progress += countBack ? -1 : 1;
            if (progress >= 0 && progress <= MAX) {
                if (listener != null) listener.onProgress(listenerWhat, progress);
                invalidate();
                if (progress != (countBack ? 0 : MAX)) postDelayed(this, timeMillis / MAX);
            } else {
                progress = validate(progress);
            }
        }
    };

    private int validate(int value) {
        return Math.max(0, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2f;
        arcRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, ringPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
