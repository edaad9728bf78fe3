/*
 * Holds a map of integer keys to seat data inside a Serializable object; the getter and setter
 * only store and return the reference.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import com.landefen.vika.chat.model.TalkUserList;

import java.io.Serializable;
import java.util.Map;

public class  SerializableMap implements Serializable {

    private Map<Integer, TalkUserList.SeatData> map;

    public Map<Integer, TalkUserList.SeatData> getMap() {
        return map;
    }

    public void setMap(Map<Integer, TalkUserList.SeatData> map) {
        this.map = map;
    }
}
