/*
 * Runs the core-loading stage of a game load. It asks the core installer whether the core for the
 * game's engine is present. If it is, it records the core path and reports the stage done. If not,
 * it starts a download whose listener forwards progress, stores the downloaded path, starts the
 * install and posts a step report. Results go back through the StageHolder given to the
 * constructor. A shared cancelled flag, cleared by each load and set by cancel, keeps callbacks
 * that arrive after cancel from reaching the holder.
 */
package app.sud.loading;

import android.content.Context;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

import app.download.core.model.PackageLoadType;
import app.download.runtime.api.core.GameRuntime;
import app.game.download.common.info.DownloadInfo;
import app.minigame.platform.game.load.runtime.core.CoreInstaller;
import app.minigame.platform.report.StepReport;
import platform.mgp.fsm.app.game.loading.GameLoader;

public class CoreStageLoader implements LoadStrategy {
    public final static String TAG = "SudMGP else";
    public final Context context;
    public final StageHolder callback;
    public final CoreInstaller coreInstaller;
    /**
     * Id returned by coreInstaller.load; it stays 0 until a download has started, and cancel
     * passes whatever value it holds.
     */
    public long loadCoreTaskId = 0L;
    /**
     * Set only once load receives non-null game info; cancel skips the installer call while it is
     * null.
     */
    public GameInfo gameInfo;
    public long mgId = 0;
    /**
     * Every installer and download callback checks this before touching the holder, while logging
     * still happens regardless.
     */
    public boolean cancelled = false;

    public CoreStageLoader(Context mContext, GameRuntime runtime, StageHolder callback) {
        this.context = mContext;
        this.callback = callback;
        // The runtime must be non-null; its installer is fetched once and reused for check, load,
        // install and cancel.
        this.coreInstaller = runtime.getLoader();
    }

    @Override
    public void cancel() {
        // The flag is set before the installer is told, so any callback arriving from this point
        // on is dropped.
        cancelled = true;
        if (gameInfo != null) {
            coreInstaller.cancel(gameInfo.engine,loadCoreTaskId);
        }
    }

    @Override
    public void load(GameInfo gameInfo, int loadMgMode, String param) {
        // Clearing the flag lets a loader that was cancelled earlier run a fresh load.
        cancelled = false;
        if (gameInfo == null) {
            // Null input fails the stage with code -1 and leaves any game info and mgId from an
            // earlier load in place.
            callback.onStageError(GameState.LoadCore, -1, "gameInfo params cannot be null");
            return;
        }
        this.gameInfo = gameInfo;
        // Kept separately so the download reports can be tagged with the game id.
        mgId = gameInfo.mgId;

        coreInstaller.check(gameInfo.engine,new CoreInstaller.CoreCheckListener() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled error:" + LogUtils.getErrorInfo(throwable));
                if (!cancelled) {
                    // Check failures become a stage error with code -1 and the throwable's text.
                    callback.onStageError(GameState.LoadCore, -1, throwable.toString());
                }
            }

            @Override
            public void onCheckResult(boolean isInstalled, String abi, String corePath) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                SudLogger.d(TAG, "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                if (!cancelled) {
                    if (!isInstalled) {
                        // Not installed: the loader's callback, which may be null, is told the
                        // stage started, then the core is downloaded for the ABI the check
                        // returned, and the task id is kept for cancel.
                        GameLoader.LoadingCallback listener = callback.getGameLoader().callback;
                        if (null!= listener) {
                            listener.onStageStart(GameState.LoadCore);
                        }
                        loadCoreTaskId = coreInstaller.load(CoreStageLoader.this.gameInfo.engine,PackageLoadType.LoadMGPackageCore, abi,null, downloadListener);
                    } else {
                        // Installed: the path is stored on the game info for later stages and the
                        // stage finishes without any download.
                        CoreStageLoader.this.gameInfo.etCorePath = corePath;
                        callback.onStageDone(GameState.LoadCore);
                    }
                }
            }
        });
    }
    /**
     * One listener serves every download this loader starts; its report is created in
     * onDownloadStart, so a success or failure without a prior start posts no report.
     */
    public CoreInstaller.CoreDownloadListener downloadListener = new CoreInstaller.CoreDownloadListener() {
        public StepReport report;
        @Override
        public void onDownloadStart() {
            LogUtils.file("SudGameLoadingStageLoadCore", "CoreDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "CoreDownloadListener.onDownloadStart");
            if (!cancelled) {
                callback.setLoadingText(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_start));
                // The report records engine 1 and is only created when the load is still active.
                report = new StepReport("checkoutGameRuntime");
                report.put("engine",1);
            }
        }

        @Override
        public void onDownloadProgress(long progress, long total) {
            SudLogger.v(TAG, "CoreDownloadListener.onDownloadProgress " + progress + "/" + total);
            if (!cancelled) {
                GameLoader.LoadingCallback listener = callback.getGameLoader().callback;
                if (null!= listener) {
                    // Progress and total are passed through unchanged to the loader's callback.
                    listener.onProgress(GameState.LoadCore, progress, total);
                }
            }
        }

        @Override
        public void onDownloadSuccess(String corePath, DownloadInfo downloadInfo) {
            SudLogger.v(TAG, "CoreDownloadListener.onSuccess");
            if (!cancelled) {
                callback.setLoadingText(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_finish));
                // The path is stored before the install starts, so the game info already points at
                // the downloaded core.
                CoreStageLoader.this.gameInfo.etCorePath = corePath;
                coreInstaller.install(gameInfo.engine,corePath,coreInstallListener);
                if (report != null) {
                    report.put("package_type", 1);
                    // Result code 0 marks success; the failure path fills the same fields with the
                    // downloader's error code and message instead.
                    report.setResultCode(0);
                    report.setResultMessage("success");
                    report.setMgId(mgId);
                    report.setDownloadInfo(downloadInfo);
                    report.post();
                }
            }
        }

        @Override
        public void onDownloadFailure(int errCode, Throwable throwable, DownloadInfo downloadInfo) {
            SudLogger.e(TAG, "CoreDownloadListener.onFailure:", throwable);
            if (!cancelled) {
                callback.setLoadingText(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_fail));
                String errMsg = throwable.toString();
                // The stage error carries the downloader's own error code, not -1, along with the
                // throwable's text.
                callback.onStageError(GameState.LoadCore, errCode, errMsg);
                if (report != null) {
                    report.put("package_type", 1);
                    report.setResultCode(errCode);
                    report.setResultMessage(errMsg);
                    report.setMgId(mgId);
                    report.setDownloadInfo(downloadInfo);
                    report.post();
                }
            }
        }
    };
    public final CoreInstaller.CoreStateListener coreInstallListener = new CoreInstaller.CoreStateListener() {
    };
}
