/*
 * Mutable record of a remote file, its name and progress.
 */
package app.download.model;

public class FileTask {

    // 源文件远端下载地址
    public String url;

    // 源文件名
    public String fileName;

    // 进度
    public int progress;
}
