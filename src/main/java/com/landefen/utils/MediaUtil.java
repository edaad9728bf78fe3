/*
 * Keeps one MediaPlayer in a lazily created singleton, so starting a new file always resets
 * whatever was playing. Completion, player errors and a failed play all end in notifyStop, which
 * tells the single registered listener.
 */
package com.landefen.utils;

import android.media.MediaPlayer;

/**
 * 播放单个音频文件（语音消息、语音签名），同一时间只播放一个
 */
public class MediaUtil {

    private static MediaUtil mInstance;
    private final MediaPlayer player = new MediaPlayer();
    private EventListener eventListener;

    public static synchronized MediaUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MediaUtil();
        }
        return mInstance;
    }

    private MediaUtil() {
        // Completion and errors both end playback and are reported through the listener.
        player.setOnCompletionListener(mp -> notifyStop());
        player.setOnErrorListener((mp, what, extra) -> {
            notifyStop();
            // Returning true marks the error handled, so the completion listener is not also
            // called and onStop fires once.
            return true;
        });
    }

    /**
     * Stops whatever is playing and starts path; a file that cannot be played reports onStop.
     */
    public void play(String path) {
        try {
            player.reset();
            player.setDataSource(path);
            // prepare runs synchronously on the calling thread before start.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            notifyStop();
        }
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
    }

    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * The listener is replaced, not added to: only the last caller hears about the end of playback.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    private void notifyStop() {
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    public interface EventListener {
        void onStop();
    }
}
