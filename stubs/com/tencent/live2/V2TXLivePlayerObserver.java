// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayerObserver (the media engine can't run here; see README): player events.
package com.tencent.live2;

/**
 * LiteAV's player observer has many more callbacks than this one.
 */
public abstract class V2TXLivePlayerObserver {
    /** An SEI message on the stream that the player plays, of a payload type that it receives (V2TXLivePlayer.enableReceiveSeiMessage). */
    public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
    }
}
