/*
 * Gson type token that keeps the list element type available for parsing at runtime.
 */
package com.landefen.vika.chat.modules.homepage

import com.landefen.vika.chat.model.RoomMusicHistoryData
import com.google.gson.reflect.TypeToken

class MusicHistoryListToken : TypeToken<List<RoomMusicHistoryData.MusicHistoryData>>() {

}
