/*
 * Room states inside and outside a room, each paired with the string value that getValue returns.
 */
package com.landefen.vika.chat.modules.chatroom.model;

public enum RoomStateType {
    /**
     * 房间内状态
     */
    STATE_UNKNOWN("unknown"), //未知
    ROOM_VOICE("voice_live"),
    ROOM_LIVE("live"),
    ROOM_TALK("talk"),
    ROOM_WANT_TALK("want_talk"),

    /**
     * 房间外状态
     */
    ROOM_END("room_end"),
    ROOM_END_WANT_TALK("");

    /**
     * Set only by the constructor from each constant's argument.
     */
    String value;

    RoomStateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
