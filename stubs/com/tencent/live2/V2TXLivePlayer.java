// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayer (the media engine can't run here; see README): keeps the player's state; no stream is received. Calls return 0 (done).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayer {
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String playUrl;
    private boolean videoPaused;
    private boolean audioPaused;
    private int volumeEvaluationMs;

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

    public int startLivePlay(String url) {
        playUrl = url;
        return 0;
    }

    public int stopPlay() {
        playUrl = null;
        return 0;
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
