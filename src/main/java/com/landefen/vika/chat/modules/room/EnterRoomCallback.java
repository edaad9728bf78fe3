/*
 * Callback pair: success delivers a RoomStateInfo, and error delivers the JSONObject.
 */
package com.landefen.vika.chat.modules.room;

import com.landefen.vika.chat.model.RoomStateInfo;

import org.json.JSONObject;

public interface EnterRoomCallback {
    void onEnterSuc(RoomStateInfo stateInfo);

    void onEnterError(JSONObject object);
}
