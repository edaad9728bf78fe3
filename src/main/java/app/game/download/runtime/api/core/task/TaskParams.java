package app.game.download.runtime.api.core.task;

/**
 * Strings default to empty rather than null; the counters start at zero.
 */
public class TaskParams {

    public long downloadedBytes = 0L;

    public long speed = 0L;

    public String url = "";

    public String filePath = "";

    public String md5 = "";

    public long totalBytes = 0L;
}
