/*
 * Receives core download completion and progress callbacks with empty bodies, so neither event
 * triggers any action.
 */
package app.download.core.listener;

import app.game.download.runtime.api.core.loader.CoreInstaller;

// 下载器监听器实现（空实现）
public class CompletionListener implements CoreInstaller.CoreDownloadListener {

    @Override
    public void onComplete() {
        // 下载完成
    }

    @Override
    public void onProgress(long current, long total) {
        // 下载进度更新
    }
}
