// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayerObserver (the media engine can't run here; see README): player events.
package com.tencent.live2;

public abstract class V2TXLivePlayerObserver {
}
