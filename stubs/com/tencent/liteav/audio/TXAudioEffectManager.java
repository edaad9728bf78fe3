// Stand-in for Tencent LiteAV's com.tencent.liteav.audio.TXAudioEffectManager (the media engine can't run here; see README): plays music tracks locally with the platform MediaPlayer.
package com.tencent.liteav.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    /** Error code reported through onStart when a track can't be opened. */
    private static final int ERR_OPEN = -4001;
    private static final long PROGRESS_INTERVAL_MS = 500;

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        /**
         * Ignored here: the track is only heard locally, while the engine also mixes it into the
         * pushed stream when this is true.
         */
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final Map<Integer, Integer> playoutVolumes = new HashMap<>();
    private final Map<Integer, Integer> publishVolumes = new HashMap<>();
    private int voiceCaptureVolume = 100;
    private int allMusicVolume = 100;

    public void setVoiceCaptureVolume(int volume) {
        // Only stored: nothing captures a microphone here, while the engine scales the captured
        // voice by this value.
        voiceCaptureVolume = volume;
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) observers.remove(id);
        else observers.put(id, observer);
    }

    /** Starts the track; its observer hears onStart (errCode 0, or below 0 when it can't be opened), progress and onComplete. */
    public boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        final int id = param.id;
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(param.path);
        } catch (Exception e) {
            player.release();
            handler.post(() -> {
                TXMusicPlayObserver observer = observers.get(id);
                if (observer != null) observer.onStart(id, ERR_OPEN);
            });
            return false;
        }
        players.put(id, player);
        player.setOnPreparedListener(mp -> {
            applyVolume(id);
            mp.start();
            TXMusicPlayObserver observer = observers.get(id);
            if (observer != null) observer.onStart(id, 0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (players.get(id) != mp) return;
                    TXMusicPlayObserver o = observers.get(id);
                    if (o != null && mp.isPlaying()) o.onPlayProgress(id, mp.getCurrentPosition(), mp.getDuration());
                    handler.postDelayed(this, PROGRESS_INTERVAL_MS);
                }
            }, PROGRESS_INTERVAL_MS);
        });
        player.setOnCompletionListener(mp -> finish(id, mp, 0));
        player.setOnErrorListener((mp, what, extra) -> {
            // Reports the platform MediaPlayer error code, made negative, not the engine's own
            // error codes.
            finish(id, mp, what < 0 ? what : -what);
            return true;
        });
        player.prepareAsync();
        return true;
    }

    private void finish(int id, MediaPlayer player, int errCode) {
        if (players.get(id) != player) return;
        players.remove(id);
        player.release();
        TXMusicPlayObserver observer = observers.get(id);
        if (observer != null) observer.onComplete(id, errCode);
    }

    public void stopPlayMusic(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) player.release();
    }

    public void pausePlayMusic(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && player.isPlaying()) player.pause();
    }

    public void resumePlayMusic(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && !player.isPlaying()) player.start();
    }

    /** Local playout volume of the track, 0 to 100. */
    public void setMusicPlayoutVolume(int id, int volume) {
        playoutVolumes.put(id, volume);
        applyVolume(id);
    }

    /** Volume of the track in the pushed stream, 0 to 100; kept, as nothing is pushed. */
    public void setMusicPublishVolume(int id, int volume) {
        publishVolumes.put(id, volume);
    }

    /** Local and published volume of all tracks, 0 to 100. */
    public void setAllMusicVolume(int volume) {
        allMusicVolume = volume;
        playoutVolumes.clear();
        publishVolumes.clear();
        for (int id : players.keySet()) applyVolume(id);
    }

    private void applyVolume(int id) {
        MediaPlayer player = players.get(id);
        if (player == null) return;
        Integer own = playoutVolumes.get(id);
        float level = Math.max(0, Math.min(100, own != null ? own : allMusicVolume)) / 100f;
        try {
            player.setVolume(level, level);
        } catch (IllegalStateException ignored) {
        }
    }
}
