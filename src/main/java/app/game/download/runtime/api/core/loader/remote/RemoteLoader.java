/*
 * Implements the platform core installer on top of LocalController's folders and its own
 * FileDownloader. check reports a core as installed when its engine folder lists any file. load
 * downloads the archive into sud/core and relays the transfer callbacks, and install unpacks that
 * archive on the download executor. Task ids come from the shared controller, so cancel here flags
 * the same task that the transfer loop polls.
 */
package app.game.download.runtime.api.core.loader.remote;

import android.content.Context;
import android.os.Build;

import app.download.core.model.PackageLoadType;
import app.download.core.model.PackageRequest;
import app.game.download.common.info.DownloadInfo;
import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.loader.CoreInstaller;
import app.game.download.runtime.api.core.task.TaskDownloader;
import app.game.download.runtime.api.core.task.dispatch.file.FileDownloader;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.logger.LogUtils;

import java.io.File;

/**
 * Keeps the runtime core of each engine in its own folder: a core counts as installed when its
 * folder holds files. A download fetches the core archive and install unpacks it there.
 */
public class RemoteLoader implements CoreInstaller {
    public final Context context;
    public final LocalController controller;
    /**
     * This instance is private, but it shares the controller, so its task ids and cancel flags mix
     * with those of every other downloader on that controller.
     */
    private final FileDownloader fetcher;

    public RemoteLoader(Context context, LocalController controller) {
        this.context = context;
        this.controller = controller;
        this.fetcher = new FileDownloader(context, controller);
    }

    @Override
    public void check(int engine, CoreCheckListener listener) {
        try {
            File dir = controller.coreDir(engine);
            // list() gives null when the folder does not exist, and that counts as not installed.
            String[] files = dir.list();
            // The ABI passed back is the device's first supported ABI.
            listener.onCheckResult(files != null && files.length > 0, Build.SUPPORTED_ABIS[0], dir.getAbsolutePath());
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    @Override
    public long load(int engine, PackageLoadType type, String abi, String url,
                     app.minigame.platform.game.load.runtime.core.CoreInstaller.CoreDownloadListener listener) {
        if (url == null) {
            controller.post(() -> listener.onDownloadFailure(-1,
                    new IllegalArgumentException("No download address for the core of engine " + engine), new DownloadInfo()));
            // 0 is never a task id, and the failure reaches the listener through the main looper.
            return 0;
        }
        PackageRequest request = new PackageRequest();
        request.loadType = type;
        // Here size carries the engine number.
        request.size = engine;
        request.url = url;
        // For engine 1 and ABI arm64-v8a, the archive path is sud/core/1-arm64-v8a.zip.
        request.filePath = new File(controller.sudDir(), "core/" + engine + "-" + abi + ".zip").getAbsolutePath();
        return fetcher.download(request, new TaskDownloader.Listener() {
            @Override
            public void onStart() {
                listener.onDownloadStart();
            }

            @Override
            public void onStatus(long downloadedBytes, long totalBytes, PkgDownloadStatus status) {
            }

            @Override
            public void onProgress(long totalBytes, long downloadedBytes) {
                // TaskDownloader passes the total first, while the platform listener wants
                // progress first, so the arguments are swapped.
                listener.onDownloadProgress(downloadedBytes, totalBytes);
            }

            @Override
            public void onError(int errCode, Throwable throwable, DownloadInfo info) {
                listener.onDownloadFailure(errCode, throwable, info);
            }

            @Override
            public void onFinished(String fileName, DownloadInfo info) {
                listener.onDownloadSuccess(fileName, info);
            }
        });
    }

    /** Unpacks the downloaded core archive into the engine's core folder. */
    @Override
    public void install(int engine, String corePath, CoreStateListener listener) {
        // Runs off the caller's thread. Failures are only logged, and the listener hears nothing
        // because CoreStateListener has no methods.
        controller.execute(() -> {
            try {
                LocalController.unzip(new File(corePath), controller.coreDir(engine));
            } catch (Exception e) {
                LogUtils.file("RemoteLoader", "install core failed " + LogUtils.getErrorInfo(e));
            }
        });
    }

    @Override
    public void cancel(int engine, long taskId) {
        // The flag takes effect at the transfer's next read; a task that has already finished is
        // not affected.
        controller.cancel(taskId);
    }
}
