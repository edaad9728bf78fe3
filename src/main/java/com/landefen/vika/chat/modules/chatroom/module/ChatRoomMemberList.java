/*
 * Holds only room_music, through a getter and setter, with no other logic; room_music stays null
 * until it is set.
 */
package com.landefen.vika.chat.modules.chatroom.module;

import java.io.Serializable;

/**
 * 房间音乐消息: the data of the "update_room_music" event; room_music is the name of the song
 * now playing, empty when none plays.
 */
public class ChatRoomMemberList implements Serializable {

    private String room_music;

    public String getRoom_music() {
        return room_music;
    }

    public void setRoom_music(String room_music) {
        this.room_music = room_music;
    }
}
