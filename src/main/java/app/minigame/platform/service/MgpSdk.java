/*
 * Keeps the known games in memory and answers info requests through CoreLoadTask on one worker
 * thread.
 */
package app.minigame.platform.service;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;

/**
 * The SDK service: it answers game info requests from the games it knows, on a worker thread.
 */
public class MgpSdk {
    public boolean isInited;
    public String appKey;
    /** The games the SDK knows, by mgId. */
    public final Map<Long, GameInfo> games = new ConcurrentHashMap<>();
    /**
     * There is a single thread, so requests are answered in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Answers on the calling thread's looper. */
    public void requestMgInfo(long mgId, ISudListenerGetMGInfo listener) {
        // The calling thread needs a looper; appKey is read now, not when the task runs.
        submit(new CoreLoadTask(this, mgId, appKey, null, Looper.myLooper(), listener));
    }

    public void submit(Runnable task) {
        worker.execute(task);
    }
}
