// Stand-in for FrameAnimation's com.yuyashuai.frameanimation.FrameAnimationView (not served by any registry): plays image files as frames, decoded on a worker thread.
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameAnimationView extends View {
    private final Matrix matrix = new Matrix();
    private final List<FrameAnimation.PathData> frames = new ArrayList<>();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Bitmap current;
    private int frameInterval = 50;
    private FrameAnimation.ScaleType scaleType = FrameAnimation.ScaleType.FIT_CENTER;
    private FrameAnimation.RepeatMode repeatMode = FrameAnimation.RepeatMode.INFINITE;
    private boolean autoRelease = true;
    private boolean restoreEnable = true;
    private boolean supportInBitmap;
    private volatile boolean playing;
    private volatile int nextIndex;
    private boolean pausedWhilePlaying;

    public FrameAnimationView(Context context) {
        super(context);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public FrameAnimation.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(FrameAnimation.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public FrameAnimation.RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(FrameAnimation.RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Whether the view releases its resources by itself when it leaves the window. */
    public void setAutoRelease(boolean autoRelease) {
        this.autoRelease = autoRelease;
    }

    /** Whether onResume continues an animation that onPause stopped. */
    public void setRestoreEnable(boolean restoreEnable) {
        this.restoreEnable = restoreEnable;
    }

    /** Whether frames are decoded as mutable bitmaps, whose memory can be reused. */
    public void setSupportInBitmap(boolean supportInBitmap) {
        this.supportInBitmap = supportInBitmap;
    }

    /** Plays frames from index start, one every frameInterval ms. */
    public void playAnimation(List<FrameAnimation.PathData> paths, int start) {
        stopAnimation();
        frames.clear();
        if (paths != null) frames.addAll(paths);
        if (frames.isEmpty()) return;
        nextIndex = Math.max(0, Math.min(start, frames.size() - 1));
        play();
    }

    private void play() {
        if (decodeThread == null) {
            decodeThread = new HandlerThread("FrameAnimationView");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        playing = true;
        decodeHandler.post(this::decodeNext);
    }

    private void decodeNext() {
        if (!playing) return;
        if (nextIndex >= frames.size()) {
            if (repeatMode == FrameAnimation.RepeatMode.INFINITE) {
                nextIndex = 0;
            } else {
                playing = false;
                return;
            }
        }
        long began = System.currentTimeMillis();
        Bitmap bitmap = decode(frames.get(nextIndex++));
        if (bitmap != null) {
            post(() -> {
                current = bitmap;
                invalidate();
            });
        }
        long wait = Math.max(0, frameInterval - (System.currentTimeMillis() - began));
        if (playing && decodeHandler != null) decodeHandler.postDelayed(this::decodeNext, wait);
    }

    private Bitmap decode(FrameAnimation.PathData frame) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only inMutable is set and no earlier bitmap is passed as inBitmap, so each frame gets
        // new memory, whereas the library reuses frame bitmaps when this is on.
        options.inMutable = supportInBitmap;
        try {
            if (frame.type == 1) {
                try (InputStream in = getContext().getAssets().open(frame.path)) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            }
            return BitmapFactory.decodeFile(frame.path, options);
        } catch (Exception e) {
            return null;
        }
    }

    public void stopAnimation() {
        playing = false;
        if (decodeHandler != null) decodeHandler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        pausedWhilePlaying = playing;
        stopAnimation();
    }

    public void onResume() {
        if (restoreEnable && pausedWhilePlaying && !frames.isEmpty()) play();
        pausedWhilePlaying = false;
    }

    public void release() {
        stopAnimation();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        current = null;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoRelease) release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = current;
        if (bitmap == null) return;
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
