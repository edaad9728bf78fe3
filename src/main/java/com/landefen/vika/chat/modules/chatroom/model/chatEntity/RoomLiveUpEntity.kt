/*
 * Builds a level-up chat entry from JSON. room_id and type are set outside runCatching, so they
 * survive a parse failure. Gson then parses LiveUpData and the entry takes the user's uid. For a
 * "live_level_up" about the user matching RoomManager's current room state, that state's live
 * level is updated, with null stored as 0.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.landefen.vika.R
import com.landefen.vika.chat.model.LiveUpData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.google.gson.Gson

class RoomLiveUpEntity(type: String, room_id: String?, data: String?) : CommonChatEntity(data) {
    var liveUpData: LiveUpData? = null
        private set

    init {
        this.room_id = room_id
        setType(type)
        kotlin.runCatching {
            liveUpData = Gson().fromJson(data, LiveUpData::class.java)
            // A null parse result throws at !! and is caught, leaving liveUpData null.
            liveUpData!!.user?.apply {
                setUid(uid)
                val stateInfo= RoomManager.getRoomStateInfo()
                // stateInfo.id is converted to Long to compare with uid. Other event types never
                // change the room state.
                if(stateInfo!=null&&uid==stateInfo.id.toLong()&& type =="live_level_up"){
                    stateInfo.setLive_level(live_level ?: 0)
                }
            }
        }
    }

    override fun getSpannableString(context: Context): SpannableStringBuilder {
        val ss = SpannableString(content)
        return SpannableStringBuilder(ss)
    }

    override fun getTextColor(): Int {
        return R.color.white
    }
}
