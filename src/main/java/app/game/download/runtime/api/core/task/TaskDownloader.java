package app.game.download.runtime.api.core.task;

import app.game.download.common.info.DownloadInfo;
import app.download.core.model.PackageRequest;
import tech.sud.mgp.core.PkgDownloadStatus;

/**
 * Calls that take a size choose a backend by that value; in DefaultTaskDownloader only 1 and 5
 * reach one. Listener.onProgress takes total bytes before downloaded bytes.
 */
public interface TaskDownloader {

    /**
     * 下载完成回调
     */
    interface ResultCallback {
        /**
         * @param success    成功/失败
         * @param message    额外信息
         * @param needDelete 失败后是否要删除文件
         */
        void onResult(boolean success, String message, boolean needDelete);
    }

    /**
     * Empty marker type that is only passed through dispatch.
     */
    interface Token {

    }


    /**
     * 下载监听接口
     */
    interface Listener {

        /**
         * 开始下载回调
         */
        void onStart();

        /**
         * 下载状态回调
         *
         * @param downloadedBytes 已下载字节数
         * @param totalBytes      总字节数
         * @param MGPackageType   下载状态
         */
        void onStatus(long downloadedBytes, long totalBytes, PkgDownloadStatus MGPackageType);

        /**
         * 进度更新回调
         *
         * @param totalBytes      总字节数
         * @param downloadedBytes 已下载字节数
         */
        void onProgress(long totalBytes, long downloadedBytes);

        /**
         * 错误回调
         *
         * @param errCode   错误码
         * @param throwable 异常信息
         * @param info      额外信息
         */
        void onError(int errCode, Throwable throwable, DownloadInfo info);

        /**
         * 完成回调
         *
         * @param fileName 文件名
         * @param info     信息实体类
         */
        void onFinished(String fileName, DownloadInfo info);
    }

    /**
     * 更新任务信息
     */
    void update(int size, long speed);

    /**
     * 提交下载结果
     */
    void report(int size, long timestamp, String extra, ResultCallback callback);

    /**
     * 下载方法
     *
     * @param request  下载请求
     * @param listener 监听器
     * @return 任务ID
     */
    long download(PackageRequest request, Listener listener);

    /**
     * 更新下载状态
     */
    void dispatch(int size, String status, Token token);

}
