/*
 * Collects one step's fields in a JSON object; post stamps cost_time and hands the report to
 * LoadReporter.
 */
package app.minigame.platform.report;

import app.game.download.common.info.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One named loading step as it is reported: its fields, result, game and the time it took.
 */
public class StepReport {
    public String name;
    public final JSONObject data = new JSONObject();
    /**
     * Timing starts at construction, so cost_time counts from new StepReport unless flush has run
     * since.
     */
    public long startTime = System.currentTimeMillis();

    public StepReport(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A value that JSON cannot hold is left out. */
    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResultCode(int resultCode) {
        put("result_code", resultCode);
    }

    public void setResultMessage(String resultMessage) {
        put("result_message", resultMessage);
    }

    public void setMgId(long mgId) {
        put("mg_id", mgId);
    }

    public void setDownloadInfo(DownloadInfo info) {
        if (info != null) {
            put("url", info.url);
            // This is the number of bytes written, not the Content-Length.
            put("size", info.totalBytes);
            put("download_time", info.costTime);
        }
    }

    /** Records the time since the step started (or was last flushed) and starts timing again. */
    public void flush() {
        long now = System.currentTimeMillis();
        // A report created at 1000 ms and flushed at 1500 ms gets cost_time 500, and the next
        // flush counts from 1500.
        put("cost_time", now - startTime);
        startTime = now;
    }

    public void post() {
        flush();
        LoadReporter.report(this);
    }
}
