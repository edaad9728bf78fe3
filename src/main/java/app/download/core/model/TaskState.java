package app.download.core.model;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum TaskState {

    // 未定义
    UNDEFINED,
    // 正常
    NORMAL,
    // 暂停
    PAUSE,
    // 任务挂起
    HANG_UP
}
