/*
 * Collects timed load steps into a JSON array and sends them with a step report when loading ends.
 * Each recordStep appends an entry holding the time since the previous step. finish renames the
 * report if needed, attaches the steps and sends it once. All fields are public and set by the
 * caller: with no steps array, recording does nothing, and with no report, finish and both result
 * setters do nothing.
 */
package app.sud.loadtrace;

import app.minigame.platform.report.LoadReporter;
import app.minigame.platform.report.StepReport;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadTrace {
    public StepReport report;// 上报对象
    public long lastStepTime;// 最后一个记录点位的时间
    public JSONArray steps;// 点位数据

    public void finish() {
        if (report != null) {
            // A report already named loadGameFinished is sent as is, without the rename and flush.
            if (!"loadGameFinished".equals(report.name)) {
                report.setName("loadGameFinished");
                report.flush();
            }
            report.put("loadGame", steps);
            LoadReporter.report(report);
            // Cleared so a second finish call sends nothing.
            report = null;
        }
    }

    public void setResultCode(int resultCode) {
        if (report != null) {
            report.setResultCode(resultCode);
        }
    }

    public void setResultMessage(String resultMessage) {
        if (report != null) {
            report.setResultMessage(resultMessage);
        }
    }


    /**
     * 记录点位
     *
     * @param step    点位
     * @param percent 进度
     * @param extra   额外描述
     */
    public void recordStep(String step, int percent, JSONObject extra) {
        if (steps == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            JSONObject entry = new JSONObject();
            entry.put("step", step);
            entry.put("percent", percent);
            entry.put("extra", extra);
            // Elapsed time since the previous step; for example, lastStepTime 1000 and now 1250
            // give 250. The first step is measured from whatever start time the caller put in
            // lastStepTime.
            entry.put("cost_time", now - lastStepTime);
            steps.put(entry);
            lastStepTime = now;
        } catch (Exception e) {
            // A JSON error is printed and the step is dropped, leaving lastStepTime unchanged so
            // the next step's cost also covers this one.
            e.printStackTrace();
        }
    }

}
