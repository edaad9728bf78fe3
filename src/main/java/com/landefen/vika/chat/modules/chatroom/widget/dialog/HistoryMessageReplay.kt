/*
 * Replays a saved room message history through MsgHelper, pausing between entries so that they
 * arrive one by one like live messages. It must run inside a coroutine because it suspends while
 * waiting. The room state's gameRoomMsg list is emptied before the replay starts.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.vika.chat.modules.room.Helper.MsgHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import kotlinx.coroutines.delay
import org.json.JSONObject

// Replays the stored room messages one by one, one second apart; stops at the first entry without "data".
suspend fun replayHistoryMessages(history: JSONObject?) {
    // Any exception stops the replay without reaching the caller. Examples are a missing
    // "msg_history" key, an unparsable entry, or an entry with "data" but no "type"; entries
    // already refreshed stay shown.
    runCatching {
        val msgHistory = history?.getJSONArray("msg_history")
        // The list is cleared even when history is null, so a null input still empties the room's
        // message list. If getRoomStateInfo() returns null, nothing is cleared.
        RoomManager.getRoomStateInfo()?.gameRoomMsg = arrayListOf()
        if( msgHistory == null ) return@runCatching
        for (i in 0 until msgHistory.length()) {
            // The entry is re-parsed from its string form, so the array can hold JSON objects or
            // JSON text.
            val data = JSONObject(msgHistory.get(i).toString())
            // When "room_id" is absent, an empty string is passed as the room id.
            val roomId = if (data.has("room_id")) data.getString("room_id") else ""
            if (data.has("data")) {
                val dataString = data.getString("data")
                val type = data.getString("type")
                MsgHelper.refreshMessage(type, roomId, dataString,data.toString(), true)
            } else {
                break
            }
            // This wait comes after each replayed entry, including the last one. Ten entries
            // therefore hold the coroutine for about ten seconds.
            delay(1000)
        }
    }
}
