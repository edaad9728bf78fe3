/*
 * Builds a chat entry for a prize message by parsing the raw JSON into GiftLogData inside the
 * constructor. It fills the localized prize and action texts and keeps the parsed model in
 * awardModel. A broadcast for the room the user is in, marked room_show "0", leaves awardModel
 * null. ChatEntityFactory treats that null as a signal to drop the entry.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.google.gson.Gson
import java.io.Serializable

//中奖聊天
class AwardChatEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    /**
     * Stays null when parsing fails or the message is hidden; callers test it to decide whether to
     * show the entry at all.
     */
    var awardModel: GiftLogData? = null

    init {
        // Any exception during parsing or text building is printed and swallowed, leaving whatever
        // fields were already assigned.
        kotlin.runCatching {
            this.room_id = room_id
            type = "custom_prize"
            val data = Gson().fromJson(realJson, GiftLogData::class.java)
            // Becomes an empty string when any link in the chain is null, so it cannot equal a
            // real current room id.
            val showRoomId = data?.data?.room?.room_id?.toString() ?: ""
            var show = true
            // Only broadcast messages can be hidden; messages carrying a concrete room id are
            // always shown.
            if (room_id == "broadcast") {//发送的是系统消息
                //判断是否显示当前房间的消息
                if (RoomManager.getRoomStateInfo()?.id == showRoomId && data?.data?.room?.room_show == "0") { //是当前房间 且展示为0的不显示
                    show = false
                }
            }

            // When hidden, the texts are not rewritten and awardModel is not set.
            if (show) {
                data?.data?.effect?.apply {
                    var prize_text: String = AppHelper.getLanguageString(prize_text)
                    //依次将 [##] 替换为自定义文本
                    prize_text_custom?.forEach {
                        val rangeWord = AppHelper.getLanguageString(it?.title)
                        val index = prize_text.indexOf("[##]")
                        if (index != -1) {
                            val m = RegexIndex().apply {
                                start = index
                                end = start + rangeWord.length
                            }
                            val before = prize_text.substring(0, m.start)
                            // Skips the four characters of "[##]" so only the marker itself is
                            // replaced.
                            val last = prize_text.substring(m.start + 4)
                            prize_text = before + rangeWord + last
                        }
                    }
                    // Writes the localized, filled text back onto the effect object, so awardModel
                    // carries the final strings.
                    this.prize_text = prize_text

                    var action_text: String = AppHelper.getLanguageString(action_text)
                    // Same marker filling as the prize text, driven by the action's own custom
                    // entries.
                    action_text_custom?.forEach {
                        val rangeWord = AppHelper.getLanguageString(it?.title)
                        val index = action_text.indexOf("[##]")
                        if (index != -1) {
                            val m = RegexIndex().apply {
                                start = index
                                end = start + rangeWord.length
                            }
                            val before = action_text.substring(0, m.start)
                            val last = action_text.substring(m.start + 4)
                            action_text = before + rangeWord + last
                        }
                    }
                    this.action_text = action_text
                }
                awardModel = data
            }
            // Runs for hidden messages too, so the timestamp is kept even when awardModel stays
            // null.
            created_at_ms = data.created_at_ms
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun getUid(): Long {
        // Falls back to 0 when the message was hidden or could not be parsed.
        return awardModel?.data?.user?.uid ?: 0
    }

    override fun getSpannableString(context: Context): SpannableStringBuilder {
        // Joins sender name and content with ": " into a builder that callers can add spans to.
        return SpannableStringBuilder(SpannableString(senderName + ": " + getContent()))
    }

    override fun getTextColor(): Int {
        return R.color.mainColor
    }

    override fun getContent(): String {
        return ""
    }

    override fun getSenderName(): String {
        return ""
    }

    /**
     * Records where a marker was found; only start is read when splicing the text.
     */
    inner class RegexIndex : Serializable {
        var start = 0
        var end = 0
    }
}
