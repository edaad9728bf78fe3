/*
 * Runs the stage that fetches game info for a game id and then checks whether that game is
 * installed. The load mode picks the request path: mode 0 asks the SDK directly, and mode 1
 * submits a CoreLoadTask once the SDK reports it is initialised. Both modes must be called on the
 * main thread. The returned game must use engine 1. The downloader is then asked about the
 * installed state for that engine, id and version before the stage is reported done to the
 * StageHolder. Thread and init failures go through the same listener's onFailure, so they reach
 * the holder as stage errors, just like request failures.
 */
package app.sud.loading;

import android.content.Context;
import android.os.Looper;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;
import tech.sud.mgp.logger.SudLogger;

import app.minigame.platform.game.load.config.LoadConfig;
import app.download.runtime.api.core.GameRuntime;
import app.game.download.runtime.api.core.task.TaskDownloader;
import app.minigame.platform.sdk.SdkHolder;
import app.minigame.platform.service.CoreLoadTask;
import app.minigame.platform.service.MgpSdk;

public class MgInfoLoader implements LoadStrategy{
    public final static String TAG = "SudMGP case";
    public final Context context;
    public final StageHolder callback;
    public final TaskDownloader loader;
    public GameInfo gameInfo;
    /**
     * Cleared on each load and set by cancel; results that arrive while it is set are not passed
     * to the holder.
     */
    public boolean cancelled = false;
    public MgInfoLoader(Context mContext, GameRuntime gameRuntime, StageHolder callback) {
        this.context = mContext;
        this.callback = callback;
        this.loader = gameRuntime.getDownloader();
    }

    @Override
    public void load(GameInfo gameInfo, int loadMgMode, String cloudBaseInfo) {
        cancelled = false;
        callback.setLoadingText(context.getString(R.string.fsm_mgp_game_loading_stage_get_mginfo));

        // The passed game info must be non-null; only its mgId is read, and the stored game info
        // is later replaced by the one the request returns.
        long mgId = gameInfo.mgId;

        ISudListenerGetMGInfo getMGInfoListenerWrapper = new ISudListenerGetMGInfo() {
            @Override
            public void onFailure(int retCode, String retMsg) {
                String message = "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg;
                LogUtils.file("SudGameLoadingStageGetMGInfo", message);
                SudLogger.e(TAG, message);
                if (!cancelled) {
                    callback.onStageError(GameState.GetMGInfo, retCode, retMsg);
                }
            }

            @Override
            public void onSuccess(GameInfo gameInfo) {
                SudLogger.i(TAG, "getMGInfo success " + gameInfo.toString());
                // Stored before the cancelled check, so the loader keeps the latest result even
                // after cancel.
                MgInfoLoader.this.gameInfo = gameInfo;

                if (!cancelled) {
                    // check engine support
                    boolean isErrorEngine;
                    // Only engine 1 passes; for example, engine 2 fails the stage with code -10100
                    // and a message naming engine=2, and the install check is skipped.
                    isErrorEngine = !(1 == gameInfo.engine);
                    if (isErrorEngine) {
                        String message = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.",
                                gameInfo.engine,
                                MgInfoLoader.this.gameInfo.unityFrameworkType);
                        callback.onStageError(GameState.GetMGInfo, -10100, message);
                        return;
                    }
                    // 检测游戏是否安装
                    loader.report(gameInfo.engine, gameInfo.mgId, gameInfo.version, this::onInstalledChecked);
                }
            }

            // When result is true, reinstall is enabled in LoadConfig and sdkState equals 4, the
            // game is marked not installed and gamePath is left unchanged; otherwise both path and
            // installed flag come from the downloader. This runs even after cancel.
            private void onInstalledChecked(boolean isInstalled, String data, boolean result) {
                SudLogger.i(TAG, "isGameInstalled isInstalled=" + isInstalled);
                if (result && LoadConfig.REINSTALL_ENABLED && SdkHolder.sdkState == 4) {
                    MgInfoLoader.this.gameInfo.isInstalled = false;
                } else {
                    MgInfoLoader.this.gameInfo.gamePath = data;
                    MgInfoLoader.this.gameInfo.isInstalled = isInstalled;
                }
                // Sent only if the load was not cancelled.
                if (!cancelled) {
                    callback.onStageDone(GameState.GetMGInfo);
                }

            }
        };

        if (loadMgMode == 0){
            if (!SdkHolder.isMainThread()){
                // The failure is reported synchronously with code -1 through the listener, so the
                // cancelled check still applies.
                getMGInfoListenerWrapper.onFailure(-1, "Please call on UI or Main thread");
            }else {
                ((MgpSdk) SdkHolder.sdk).requestMgInfo(mgId, getMGInfoListenerWrapper);
            }
        }else if (loadMgMode == 1) {
            if (!SdkHolder.isMainThread()){
                getMGInfoListenerWrapper.onFailure(-1,"Please call on UI or Main thread");
            }else {
                MgpSdk mgpSdk = (MgpSdk) SdkHolder.sdk;
                if (!mgpSdk.isInited){
                    getMGInfoListenerWrapper.onFailure(-1,"Please call initSDK first successfully");
                } else {
                    // The current thread's looper is passed; on this path the thread was already
                    // checked to be the main one.
                    initRequestMgInfo(mgpSdk, mgId, cloudBaseInfo, Looper.myLooper(), getMGInfoListenerWrapper);
                }
            }
        }else {
            // Any other mode only logs, and neither stage error nor stage done is sent, so the
            // holder receives no result.
            String info = "getMGInfo not support loadMgMode=" + loadMgMode;
            LogUtils.file("SudGameLoadingStageGetMGInfo", info);
            SudLogger.e(TAG, info);
        }
    }


    /**
     * Builds a CoreLoadTask from the id, the SDK's app key, the cloud base info, the looper and
     * the listener, and submits it to the SDK.
     */
    private void initRequestMgInfo(final MgpSdk mMgpSdk, final long mgId, final String cloudBaseInfo, final Looper looper, final ISudListenerGetMGInfo listener) {
        mMgpSdk.submit(new CoreLoadTask(
                mMgpSdk,
                mgId,
                mMgpSdk.appKey,
                cloudBaseInfo,
                looper,
                listener
        ));
    }
    @Override
    public void cancel() {
        // Requests already in flight are not stopped; their results can still update the stored
        // game info but never reach the holder.
        cancelled = true;
    }

}
