/*
 * Runs the LoadPackage stage for a game. load reports done at once for an installed game.
 * Otherwise it downloads the package zip next to the game's folder, unpacks it there on success
 * and marks the GameInfo installed. Errors and completion go to StageHolder, and progress goes to
 * the game loader's callback. cancel only sets a flag that the download callbacks check.
 */
package app.sud.loading;

import android.content.Context;

import java.io.File;

import app.download.core.model.PackageLoadType;
import app.download.core.model.PackageRequest;
import app.download.runtime.api.core.GameRuntime;
import app.game.download.common.info.DownloadInfo;
import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.task.TaskDownloader;
import platform.mgp.fsm.app.game.loading.GameLoader;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.PkgDownloadStatus;

/**
 * The last stage: an installed game is ready at once; otherwise its package is downloaded and
 * unpacked into the game's folder.
 */
public class PackageStage implements LoadStrategy {
    public final Context context;
    public final StageHolder callback;
    public final TaskDownloader downloader;
    public final LocalController controller;
    public GameInfo gameInfo;
    /**
     * Set by cancel and cleared by every load. It is shared by every download this stage started,
     * so the next load's reset applies to the callbacks of earlier downloads too.
     */
    public boolean cancelled = false;

    public PackageStage(Context context, GameRuntime runtime, StageHolder callback) {
        this.context = context;
        this.callback = callback;
        this.downloader = runtime.getDownloader();
        this.controller = runtime.downloader.fileDownloader.controller;
    }

    @Override
    public void load(GameInfo gameInfo, int loadMgMode, String param) {
        cancelled = false;
        if (gameInfo == null) {
            callback.onStageError(GameState.LoadPackage, -1, "gameInfo params cannot be null");
            return;
        }
        this.gameInfo = gameInfo;
        // No onStageStart is sent for an installed game; the stage is reported done straight away.
        if (gameInfo.isInstalled) {
            callback.onStageDone(GameState.LoadPackage);
            return;
        }
        GameLoader.LoadingCallback listener = callback.getGameLoader().callback;
        if (listener != null) {
            listener.onStageStart(GameState.LoadPackage);
        }
        File dir = controller.gameDir(gameInfo.engine, gameInfo.mgId, gameInfo.version);
        PackageRequest request = new PackageRequest();
        request.loadType = PackageLoadType.LoadMGPackageGamePackage;
        // size carries the engine number.
        request.size = gameInfo.engine;
        request.url = gameInfo.url;
        // Engine 1, mgId 42 and version 1.0 give the folder .../mgp/game/1/42/1.0 and the archive
        // .../1.0.zip beside it.
        request.filePath = dir.getAbsolutePath() + ".zip";
        // The returned task id is not kept, so cancel below works only through the cancelled flag.
        downloader.download(request, new TaskDownloader.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStatus(long downloadedBytes, long totalBytes, PkgDownloadStatus status) {
            }

            @Override
            public void onProgress(long totalBytes, long downloadedBytes) {
                // The callback is read on each event, so the one current at that moment gets the
                // progress; a null callback gets nothing.
                GameLoader.LoadingCallback listener = callback.getGameLoader().callback;
                if (!cancelled && listener != null) {
                    listener.onProgress(GameState.LoadPackage, downloadedBytes, totalBytes);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable, DownloadInfo info) {
                if (!cancelled) {
                    // The message is the throwable's toString, so it includes the class name.
                    callback.onStageError(GameState.LoadPackage, errCode, throwable.toString());
                }
            }

            @Override
            public void onFinished(String fileName, DownloadInfo info) {
                if (cancelled) {
                    return;
                }
                try {
                    // Unpacks on whatever thread delivers onFinished; a bad entry leaves the zip
                    // and any partly unpacked files in place.
                    LocalController.unzip(new File(fileName), dir);
                    // The zip is removed only after a complete unpack.
                    new File(fileName).delete();
                } catch (Exception e) {
                    LogUtils.file("SudGameLoadingStageLoadPackage", "unzip failed " + LogUtils.getErrorInfo(e));
                    callback.onStageError(GameState.LoadPackage, -1, e.toString());
                    return;
                }
                PackageStage.this.gameInfo.gamePath = dir.getAbsolutePath();
                // With isInstalled set, a later load of this GameInfo finishes at once.
                PackageStage.this.gameInfo.isInstalled = true;
                callback.onStageDone(GameState.LoadPackage);
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
