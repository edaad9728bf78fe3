/*
 * Satisfies every TaskDownloader.Listener callback with an empty body, so a caller can pass it
 * wherever a listener is required and get no reaction to start, status, progress, error or finish
 * events.
 */
package app.download.core.listener;

import app.game.download.common.info.DownloadInfo;
import app.game.download.runtime.api.core.task.TaskDownloader;
import tech.sud.mgp.core.PkgDownloadStatus;

// TaskDownloader.Listener 的空实现
public class ProgressListener implements TaskDownloader.Listener {

    @Override
    public void onStart() {
        // 下载开始
    }

    @Override
    public void onError(int errCode, Throwable throwable, DownloadInfo info) {
    }

    @Override
    public void onProgress(long progress, long speed) {
        // 下载进度更新
    }

    @Override
    public void onStatus(long downloadedBytes, long totalBytes, PkgDownloadStatus status) {
    }

    @Override
    public void onFinished(String fileName, DownloadInfo info) {
    }
}
