// Stand-in for Tencent LiteAV's com.tencent.live2.impl.V2TXLivePusherImpl (the media engine can't run here; see README).
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    /**
     * Context and mode are ignored, whereas in LiteAV the mode picks RTMP or RTC pushing.
     */
    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }
}
