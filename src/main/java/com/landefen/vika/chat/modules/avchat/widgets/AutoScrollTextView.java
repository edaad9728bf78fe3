/*
 * Draws a one-line ticker, a yellow time prefix followed by white content, and slides it left by 2
 * pixels on every draw. The first draw that has content creates a self-reposting Runnable on the
 * view's Handler, which calls invalidate every speed milliseconds and so keeps draw running. pause
 * and destroy remove that Runnable, and resume reposts it. setContent and setText reset the start
 * position to the view's right edge, and once both strings have scrolled fully past the left edge
 * they re-enter from the right.
 */
package com.landefen.vika.chat.modules.avchat.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.landefen.utils.OtherUtils;

public class AutoScrollTextView extends View {
    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound to the looper of the thread that constructs the view, and the ticker runs on that
     * thread.
     */
    public Handler handler = new Handler();

    private Runnable myRunnable;// 执行自动滚动业务逻辑的Runnable

    /**
     * Delay in milliseconds between redraw requests.
     */
    private long speed = 5;// 字幕滚动更新间隔

    private String time;// 用户时间

    private String content;// 文本内容

    private String fontColor = "#ffff00"; // 默认黄色

    private int fontAlpha = 255; // 字体透明度 0~255

    private float fontSize = OtherUtils.sp2px(10); // px

    /**
     * Left edge of the time text; it starts at the view width and decreases.
     */
    private float x = 0; //文本当前需要绘制的X

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing is drawn and no ticker is started until setContent has supplied both strings.
        if (time == null || content == null) {
            return;
        }
        // 1,绘制文本
        if (myRunnable == null) {
            // 创建myRunnable任务,用于自动向左滚动
            myRunnable = new Runnable() {
                public void run() {
                    // 以指定的间隔时间不断的调用invalidate;
                    handler.postDelayed(this, speed);
                    // x changes only inside draw, so the text moves 2 pixels per actual redraw
                    // rather than per tick.
                    invalidate();// 请求重绘
                }
            };
            // 立即执行一次，之后按间隔不断重绘
            myRunnable.run();
        }
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true); // 设置抗锯齿，绘制的图形会更加圆滑
        textPaint.setTypeface(Typeface.SANS_SERIF);// 设置字体
        textPaint.setTextSize(fontSize);// 设置字体大小
        textPaint.setAlpha(fontAlpha);
        textPaint.setColor(Color.parseColor(fontColor));// 设置文本颜色
        canvas.save();
        float defaultX = 0;
        // The baseline sits 10 pixels below the vertical centre.
        canvas.drawText(time, x, getHeight() / 2 + 10, textPaint);

        defaultX = defaultX + textPaint.measureText(time);
        textPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(content, x + defaultX, getHeight() / 2 + 10, textPaint);
        defaultX = defaultX + textPaint.measureText(content, 0, content.length());

        canvas.restore();
        int viewWidth = getWidth();
        int toMove = 2;// 设置移动距离
        // defaultX is the combined text width: with 40 px of time and 160 px of content, the text
        // restarts at the right edge once x drops below -200, when its end has left the view.
        if (x < -defaultX) {
            // 如果移出屏幕，从组件右侧开始重新移入
            x = viewWidth;
        } else {
            x -= toMove;// 每次移动2个单位
        }
    }

    /**
     * Reposts a ticker stopped by pause; does nothing before the first draw has created it.
     */
    public void resume() {
        if (myRunnable != null) {
            handler.postDelayed(myRunnable, speed);
        }
    }

    public void pause() {
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
    }

    public void destroy() {
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
    }

    public void setContent(String time, String content) {
        // The restart position is the right edge, so new text enters from the right instead of
        // continuing from the old offset.
        x = getWidth();
        // The trailing space separates the time from the content when drawn.
        this.time = time + " ";
        this.content = content;
        this.invalidate();
    }

    public void clearContent() {
        // Does not invalidate; the next draw returns early, but a started ticker keeps requesting
        // redraws until pause or destroy removes it.
        this.time = null;
        this.content = null;
    }

    private String text = "";

    public void setText(String text) {
        // Setting the same text again leaves the scroll position alone; a new text resets it, and
        // its time part becomes a single space.
        if (this.text.equals(text)) {
            return;
        }
        this.text = text;
        clearContent();
        setContent("", text);
    }
}
