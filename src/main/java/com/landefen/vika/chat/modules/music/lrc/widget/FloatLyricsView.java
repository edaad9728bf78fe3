/*
 * Custom view that draws the current lyrics line in the middle and the next one below it in a
 * dimmer, smaller paint. The position is not fed in continuously: play records a start time and
 * the elapsed-realtime clock, and currentTime extrapolates from them. A Runnable re-posts itself
 * every 100 ms while playing, so onDraw picks up the new position. setLyricsReader and the status
 * setters may come from any thread and only post an invalidate, while play and pause post their
 * state changes to the main thread.
 */
package com.landefen.vika.chat.modules.music.lrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.landefen.vika.chat.modules.music.lrc.LyricsReader;
import com.landefen.vika.chat.modules.music.lrc.formats.LyricsFileReader;

import java.util.List;

/**
 * Shows the current lyrics line and the next one under it, following the play time.
 */
public class FloatLyricsView extends View {
    public static final int LRCSTATUS_INIT = 0;
    public static final int LRCSTATUS_LOADING = 1;
    public static final int LRCSTATUS_LRCDATA = 4;
    public static final int LRCSTATUS_NOLRC = 5;

    /**
     * Any status but LRCPLAYERSTATUS_PLAY freezes the time at playTime.
     */
    public static final int LRCPLAYERSTATUS_INIT = 0;
    public static final int LRCPLAYERSTATUS_PLAY = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile LyricsReader lyricsReader;
    private volatile int lrcStatus = LRCSTATUS_INIT;
    private volatile int lrcPlayerStatus = LRCPLAYERSTATUS_INIT;
    /** Play time at playStartClock; while playing the time runs on from there. */
    private long playTime;
    private long playStartClock;

    /**
     * Repaint loop: it re-posts itself only while the status is PLAY, so any other status ends it
     * after at most one more frame.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (lrcPlayerStatus == LRCPLAYERSTATUS_PLAY) postDelayed(this, 100);
        }
    };

    public FloatLyricsView(Context context) {
        this(context, null);
    }

    public FloatLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setColor(Color.WHITE);
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        nextPaint.setColor(0x99FFFFFF);
        nextPaint.setTextSize(13 * density);
        nextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Drops the lyrics and stops playing. */
    public void initLrcData() {
        removeCallbacks(tick);
        lyricsReader = null;
        lrcStatus = LRCSTATUS_INIT;
        lrcPlayerStatus = LRCPLAYERSTATUS_INIT;
        playTime = 0;
        postInvalidate();
    }

    public void setLrcStatus(int lrcStatus) {
        this.lrcStatus = lrcStatus;
        postInvalidate();
    }

    public int getLrcStatus() {
        return lrcStatus;
    }

    public int getLrcPlayerStatus() {
        return lrcPlayerStatus;
    }

    /** May be called off the main thread (the reader is loaded on an IO thread). */
    public void setLyricsReader(LyricsReader reader) {
        lyricsReader = reader;
        // A reader with no lines counts as no lyrics, so onDraw draws nothing.
        lrcStatus = reader != null && !reader.getLines().isEmpty() ? LRCSTATUS_LRCDATA : LRCSTATUS_NOLRC;
        postInvalidate();
    }

    /** Plays from time (ms). */
    public void play(long time) {
        post(() -> {
            playTime = time;
            playStartClock = SystemClock.elapsedRealtime();
            lrcPlayerStatus = LRCPLAYERSTATUS_PLAY;
            // Dropping any queued tick first keeps a single repaint loop when play is called again
            // while already playing.
            removeCallbacks(tick);
            post(tick);
        });
    }

    public void pause() {
        post(() -> {
            // Reads the running time before the status changes, since currentTime stops
            // extrapolating once the status is not PLAY.
            if (lrcPlayerStatus == LRCPLAYERSTATUS_PLAY) playTime = currentTime();
            lrcPlayerStatus = LRCPLAYERSTATUS_INIT;
            removeCallbacks(tick);
        });
    }

    public void resume() {
        play(currentTime());
    }

    private long currentTime() {
        if (lrcPlayerStatus != LRCPLAYERSTATUS_PLAY) return playTime;
        // For example, play(5000) at clock 100000 and a read at clock 102500 give 7500 ms.
        return playTime + SystemClock.elapsedRealtime() - playStartClock;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the volatile field once, so the lines and the index come from the same reader even
        // if setLyricsReader swaps it mid-draw.
        LyricsReader reader = lyricsReader;
        if (lrcStatus != LRCSTATUS_LRCDATA || reader == null) return;
        List<LyricsFileReader.LyricsLine> lines = reader.getLines();
        int index = reader.getLineIndex(currentTime());
        float x = getWidth() / 2f;
        // Shifts the baseline by half of ascent plus descent, which centres the text vertically on
        // the view's middle.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        if (index >= 0) canvas.drawText(lines.get(index).text, x, y, paint);
        if (index + 1 < lines.size()) {
            canvas.drawText(lines.get(index + 1).text, x, y + nextPaint.getTextSize() * 1.5f, nextPaint);
        }
    }
}
