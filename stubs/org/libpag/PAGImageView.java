// Stand-in for libpag's org.libpag.PAGImageView (the served 4.3.62 renders through a native core that can't run under Robolectric; see README): a plain view that keeps its composition, scale mode and repeat count and draws nothing. A play tells its listeners it started, and a play that repeats a set number of times that it ended.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        /**
         * Neither this nor onAnimationUpdate is ever called here; libpag calls them on each repeat
         * and on each frame.
         */
        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int scaleMode() {
        return scaleMode;
    }

    /** 0 or less repeats without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        // Here the end is reported at once, before play returns; libpag reports it only after the
        // last repeat has played.
        if (repeatCount > 0) {
            playing = false;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        }
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Draws the current frame: nothing to draw here. */
    public boolean flush() {
        return composition != null;
    }
}
