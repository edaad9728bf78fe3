// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePusher (the media engine can't run here; see README): keeps the pusher's state; nothing is captured or sent
// but SEI messages, which reach the players in this process that play its stream. Calls return 0 (done).
// With the camera on and custom video processing enabled, the camera's frames (blank 720x1280 textures at the encoder's frame
// rate) go through the observer on the main thread, inside a GL context that it creates and destroys.
package com.tencent.live2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusher {
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable;
    private boolean encoderMirror;
    private boolean customVideoProcess;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private boolean microphoneOn;
    private boolean videoPaused;
    private boolean audioPaused;
    private String pushUrl;
    private int volumeEvaluationMs;
    private final Handler frames = new Handler(Looper.getMainLooper());
    private boolean glContext;
    private int nextTexture = 1;

    protected V2TXLivePusher() {
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    /**
     * The view is only kept and nothing is drawn in it, whereas LiteAV shows the local camera
     * preview there.
     */
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        renderMirror = mirrorType;
        return 0;
    }

    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return 0;
    }

    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        videoQuality = param;
        return 0;
    }

    /**
     * pixelFormat and bufferType are ignored and frames always come as textures, whereas LiteAV
     * delivers them in the requested format and buffer type.
     */
    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType) {
        customVideoProcess = enable;
        updateFrames();
        return 0;
    }

    public int startCamera(boolean frontCamera) {
        cameraOn = true;
        this.frontCamera = frontCamera;
        updateFrames();
        return 0;
    }

    public int stopCamera() {
        cameraOn = false;
        updateFrames();
        return 0;
    }

    /** Opens the GL context and starts the frames when both camera and processing are on; ends them otherwise. */
    private void updateFrames() {
        boolean on = cameraOn && customVideoProcess && observer != null;
        if (on == glContext) return;
        glContext = on;
        if (on) {
            observer.onGLContextCreated();
            frames.post(frame);
        } else {
            frames.removeCallbacks(frame);
            if (observer != null) observer.onGLContextDestroyed();
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            V2TXLiveDef.V2TXLiveVideoFrame src = new V2TXLiveDef.V2TXLiveVideoFrame();
            src.width = 720;
            src.height = 1280;
            src.texture.textureId = nextTexture++;
            V2TXLiveDef.V2TXLiveVideoFrame dest = new V2TXLiveDef.V2TXLiveVideoFrame();
            dest.width = src.width;
            dest.height = src.height;
            observer.onProcessVideoFrame(src, dest);
            frames.postDelayed(this, 1000 / (videoQuality == null || videoQuality.videoFps <= 0 ? 15 : videoQuality.videoFps));
        }
    };

    public int startMicrophone() {
        microphoneOn = true;
        return 0;
    }

    public int stopMicrophone() {
        microphoneOn = false;
        return 0;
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

    public int startPush(String url) {
        pushUrl = url;
        return 0;
    }

    public int stopPush() {
        pushUrl = null;
        return 0;
    }

    /** 1 while pushing, else 0. */
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    /**
     * Only the interval is kept and onMicrophoneVolumeUpdate is never called, whereas LiteAV
     * reports the microphone volume at this interval.
     */
    public int enableVolumeEvaluation(int intervalMs) {
        volumeEvaluationMs = intervalMs;
        return 0;
    }

    /**
     * While pushing, the message goes with the stream, as the live service carries it: on the main thread, to the players in this process
     * that play this stream and receive this payload type.
     */
    public int sendSeiMessage(int payloadType, byte[] data) {
        if (pushUrl == null || data == null) return 0;
        String stream = V2TXLivePlayer.streamOf(pushUrl);
        byte[] message = data.clone();
        frames.post(() -> {
            for (V2TXLivePlayer player : V2TXLivePlayer.PLAYING) player.receiveSei(stream, payloadType, message);
        });
        return 0;
    }
}
