/*
 * Runs on the MgpSdk worker thread, reads the game map and posts the answer to a handler on the
 * looper it was built with.
 */
package app.minigame.platform.service;

import android.os.Handler;
import android.os.Looper;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;

/**
 * Looks up one game's info and answers on the given looper: the info of a known game, else
 * failure -1.
 */
public class CoreLoadTask implements Runnable {
    public final MgpSdk sdk;
    public final long mgId;
    public final String appKey;
    public final String cloudBaseInfo;
    public final Handler handler;
    public final ISudListenerGetMGInfo listener;

    public CoreLoadTask(MgpSdk sdk, long mgId, String appKey, String cloudBaseInfo, Looper looper,
                        ISudListenerGetMGInfo listener) {
        this.sdk = sdk;
        this.mgId = mgId;
        this.appKey = appKey;
        this.cloudBaseInfo = cloudBaseInfo;
        // The Handler is made at construction, on the requesting thread, so a null looper fails
        // there before anything is queued.
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    @Override
    public void run() {
        // games is a concurrent map, so entries may be added while lookups run.
        GameInfo info = sdk.games.get(mgId);
        if (info == null) {
            handler.post(() -> listener.onFailure(-1, "Unknown game mgId=" + mgId));
        } else {
            handler.post(() -> listener.onSuccess(info));
        }
    }
}
