// Stand-in for Tencent LiteAV's com.tencent.live2.impl.V2TXLivePlayerImpl (the media engine can't run here; see README).
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLivePlayer;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    /**
     * The context is ignored here, unlike LiteAV's player.
     */
    public V2TXLivePlayerImpl(Context context) {
    }
}
