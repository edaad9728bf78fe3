/*
 * Each report becomes one file-log line: its name, a space, then its JSON data.
 */
package app.minigame.platform.report;

import tech.sud.logger.LogUtils;

/**
 * Sends loading reports. The reports go to the SDK's log.
 */
public class LoadReporter {
    public static void report(StepReport report) {
        LogUtils.file("LoadReporter", report.name + " " + report.data);
    }
}
