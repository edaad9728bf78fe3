/*
 * Maps a stored int code to one of four record states, with a fallback for codes that match none
 * of them.
 */
package com.landefen.vika.chat.modules.avchat;

/**
 * 音视频通话记录状态
 */
public enum AVChatRecordState {
    // 通话成功
    Success(0),
    // 未接听
    Missed(1),
    // 已拒绝
    Rejected(2),
    // 已取消
    Canceled(3);

    private int value;

    AVChatRecordState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    // 未知取值时按成功处理
    public static AVChatRecordState stateOfValue(int value) {
        // Linear scan of the four constants; for example, 2 returns Rejected, while 7 matches
        // nothing and falls through to the fallback below.
        for (AVChatRecordState s : AVChatRecordState.values()) {
            if (s.getValue() == value) {
                return s;
            }
        }
        return AVChatRecordState.Success;
    }
}
