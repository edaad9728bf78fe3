// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView (the media engine can't run here; see README): the frame video is rendered into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is rendered here, so there is no last frame to keep; the view is redrawn empty. */
    public void clearLastFrame(boolean clear) {
        if (clear) invalidate();
    }
}
