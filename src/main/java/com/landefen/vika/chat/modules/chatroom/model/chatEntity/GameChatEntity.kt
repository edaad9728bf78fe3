/*
 * Chat entry for game robot pushes: it parses the JSON into msgData and shows the content text in
 * white.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.landefen.vika.R
import com.landefen.vika.chat.model.MonsterMsgHistory
import com.google.gson.Gson

/**
 * 游戏机器人推送的消息
 */
class GameChatEntity(data: String?) : CommonChatEntity(data) {

    /**
     * Remains null if the payload cannot be parsed, because the parse failure is silently dropped.
     */
    var msgData: MonsterMsgHistory? = null
        private set

    init {
        runCatching {
            msgData = Gson().fromJson(data, MonsterMsgHistory::class.java)
        }
    }


    /**
     * Uses content directly, without a sender prefix.
     */
    override fun getSpannableString(context: Context): SpannableStringBuilder {
        return SpannableStringBuilder(SpannableString(content))
    }

    override fun getTextColor(): Int {
        return R.color.white
    }

}
