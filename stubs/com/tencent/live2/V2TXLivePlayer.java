// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayer (the media engine can't run here; see README): keeps the player's state; no media is received,
// only the SEI messages that a pusher in this process sends on the stream it plays (V2TXLivePusher.sendSeiMessage). Calls return 0 (done).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.concurrent.CopyOnWriteArrayList;

public class V2TXLivePlayer {
    /** The players that are playing, to which a pusher hands the SEI messages of their stream. */
    static final CopyOnWriteArrayList<V2TXLivePlayer> PLAYING = new CopyOnWriteArrayList<>();
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String playUrl;
    private boolean videoPaused;
    private boolean audioPaused;
    private int volumeEvaluationMs;
    /** The SEI payload type received, or -1 while none is. */
    private int seiPayloadType = -1;

    protected V2TXLivePlayer() {
    }

    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    public int enableVolumeEvaluation(int intervalMs) {
        volumeEvaluationMs = intervalMs;
        return 0;
    }

    public int enableReceiveSeiMessage(boolean enable, int payloadType) {
        seiPayloadType = enable ? payloadType : -1;
        return 0;
    }

    public int startLivePlay(String url) {
        playUrl = url;
        // Connects to nothing and only records the address, so SEI messages are the only observer
        // events, while the SDK reports the loading and playing of the stream.
        PLAYING.addIfAbsent(this);
        return 0;
    }

    public int stopPlay() {
        playUrl = null;
        PLAYING.remove(this);
        return 0;
    }

    /** An SEI message sent on stream: to the observer, if this player plays that stream and receives the payload type. */
    void receiveSei(String stream, int payloadType, byte[] data) {
        if (playUrl != null && stream.equals(streamOf(playUrl)) && payloadType == seiPayloadType && observer != null) {
            observer.onReceiveSeiMessage(this, payloadType, data);
        }
    }

    /** The stream that a push or play address names: its last path segment less any extension ("stream-1002" in ".../push/stream-1002?sdkappid=..." and ".../live/stream-1002.flv"). */
    static String streamOf(String url) {
        String path = url.replaceFirst("[?#].*", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    /** 1 while playing, else 0. */
    public int isPlaying() {
        return playUrl != null ? 1 : 0;
    }

    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }
}
