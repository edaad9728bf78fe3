/*
 * One download method; its callback type declares no methods.
 */
package app.download.core.listener;

import java.io.File;

public interface Downloader {

    // 定义下载方法，支持文件、长度、标签和回调
    void download(File file,long len,Object tag,DownloadCallback callback);

    interface DownloadCallback{}
}
