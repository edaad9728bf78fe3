package com.tencent.txcopyrightedmedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.txcopyrightedmedia.cache.CacheHolder;
import com.tencent.txcopyrightedmedia.cache.FileCache;
import com.tencent.txcopyrightedmedia.impl.MediaManager;
import com.tencent.txcopyrightedmedia.impl.TaskExecutor;
import com.tencent.txcopyrightedmedia.impl.net.LocalHttpServer;
import com.tencent.txcopyrightedmedia.playback.DownloadRequest;
import com.tencent.txcopyrightedmedia.playback.Playlist;
import com.tencent.txcopyrightedmedia.playback.SegmentFetcher;
import com.tencent.txcopyrightedmedia.playback.TaskContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent AME SDK entry TXCopyrightedMedia (com.tencent.txcopyrightedmedia),
 * which no registry serves. It runs on the project's own copy of the SDK's inner parts: init sets up
 * the cache and the local streaming server (MediaManager); a preload fetches the soundtrack and the
 * accompaniment and the lyrics of a music through MediaClient from the music service at MediaClient.serviceUrl
 * (the AME service cannot be had: the tests' backend stand-in sets its own address there, see
 * stubs/server/MusicService.java); the music URIs point at the local streaming server.
 */
public class TXCopyrightedMedia {
    private static final String TAG = "TXCopyrightedMedia";
    private static TXCopyrightedMedia instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context applicationContext;

    public static synchronized TXCopyrightedMedia instance() {
        if (instance == null) {
            instance = new TXCopyrightedMedia();
        }
        return instance;
    }

    /** The app's context, taken from the running application. */
    public Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                Log.e(TAG, "No application", e);
            }
        }
        return applicationContext;
    }

    /** Sets up the cache and starts the local streaming server once. */
    public synchronized void init() {
        MediaManager manager = MediaManager.getInstance();
        if (manager.client == null) {
            manager.client = new CacheHolder(getApplicationContext());
            manager.threadPools = new TaskExecutor();
        }
        manager.requestHandler.session = manager.client;
        manager.server.startServer();
    }

    /** Stops the local streaming server; init starts it again. */
    public synchronized void destroy() {
        MediaManager.getInstance().server.stop();
    }

    /** Whether the music was fetched completely before (its record is kept in the cache). */
    public boolean isMusicPreloaded(String musicId) {
        CacheHolder session = MediaManager.getInstance().client;
        return session != null && session.recordStore.get(musicId) != null;
    }

    /**
     * Fetches the soundtrack, the accompaniment and the lyrics of the music on a worker thread. The callback
     * hears start, progress and completion on the main thread.
     */
    public void preloadMusic(String musicId, String playToken, ITXMusicPreloadCallback callback) {
        init();
        MediaManager manager = MediaManager.getInstance();
        CacheHolder session = manager.client;
        callback.onPreloadStart(musicId);
        manager.threadPools.execute(() -> {
            DownloadRequest request = new DownloadRequest();
            request.key = musicId;
            TaskContext context = new TaskContext(session, request);
            context.task.token = playToken;
            List<Playlist.NameValue> tracks = new ArrayList<>();
            tracks.add(new Playlist.NameValue("audio/lo", 1));
            tracks.add(new Playlist.NameValue("audio/lo", 2));
            tracks.add(new Playlist.NameValue("audio/lo", 3));
            ErrorCode result = MediaClient.fetchSegments(session, new SegmentFetcher(context), 3, tracks,
                    progress -> mainHandler.post(() -> callback.onPreloadProgress(musicId, progress)));
            mainHandler.post(() -> callback.onPreloadComplete(musicId, result.code, result.msg));
        }, 1);
    }

    /** Playback is counted by the AME service, which cannot be had; the start is logged. */
    public void startPlayMusic(String musicId) {
        Log.i(TAG, "startPlayMusic " + musicId);
    }

    /**
     * The local streaming server's address of one track (0 soundtrack, 1 accompaniment), or the path
     * of the lyrics file that the preload keeps (2).
     */
    public static String genMusicURI(String musicId, int bgmType) {
        if (bgmType == 2) {
            return FileCache.subtitleFile(musicId).getAbsolutePath();
        }
        return "http://" + LocalHttpServer.defaultHost + ":" + MediaManager.getInstance().server.port
                + "/?mid=" + musicId + "&bt=" + (bgmType + 1);
    }
}
