/*
 * Contract between the loader and an engine's core. check comes first, load fetches a missing
 * core, install takes the downloaded path, and cancel takes the id that load returned.
 */
package app.minigame.platform.game.load.runtime.core;

import app.download.core.model.PackageLoadType;
import app.game.download.common.info.DownloadInfo;

/**
 * Checks, downloads and installs the runtime core of a game engine.
 */
public interface CoreInstaller {

    interface CoreCheckListener {
        void onError(Throwable throwable);

        /**
         * RemoteLoader passes the device's first ABI and the core folder's absolute path.
         */
        void onCheckResult(boolean isInstalled, String abi, String corePath);
    }

    interface CoreDownloadListener {
        void onDownloadStart();

        /**
         * Here progress comes before total, the reverse of TaskDownloader.Listener.onProgress.
         */
        void onDownloadProgress(long progress, long total);

        void onDownloadSuccess(String corePath, DownloadInfo downloadInfo);

        void onDownloadFailure(int errCode, Throwable throwable, DownloadInfo downloadInfo);
    }

    /** Hears nothing back from an install. */
    interface CoreStateListener {
    }

    void check(int engine, CoreCheckListener listener);

    /** Starts the download of the core from url and returns its task id. */
    long load(int engine, PackageLoadType type, String abi, String url, CoreDownloadListener listener);

    void install(int engine, String corePath, CoreStateListener listener);

    /**
     * taskId is the value that load returned.
     */
    void cancel(int engine, long taskId);
}
