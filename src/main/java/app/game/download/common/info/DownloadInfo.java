/*
 * Filled by FileDownloader and read by StepReport; costTime is in milliseconds and totalBytes
 * counts the bytes actually written.
 */
package app.game.download.common.info;

/**
 * What one download did: where from, where to, how many bytes and how long it took.
 */
public class DownloadInfo {
    public String url;
    public String filePath;
    public long totalBytes;
    public long costTime;
}
