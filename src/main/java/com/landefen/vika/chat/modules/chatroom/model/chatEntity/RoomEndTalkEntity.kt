/*
 * Turns an end-talk JSON payload into a chat entry. Gson parses it into EndTalkMsgData, then msg
 * and to_user_msg are each localized through AppHelper.getLanguageString. Each has its "[##]"
 * placeholders filled, in order, from its own custom entry list. The filled msg becomes content,
 * which getSpannableString shows after the system_msg label, and the filled to_user_msg is exposed
 * as replaceToUserMsg. Both passes share regexIndexArrayList, which is cleared between them, so
 * after init it holds only the to_user_msg ranges.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.EndTalkMsgData
import com.google.gson.Gson

import java.io.Serializable

class RoomEndTalkEntity(room_id: String?, realJson: String?) :
    CommonChatEntity(realJson) {
    var data: EndTalkMsgData? = null
        private set

    /**
     * Start and end of each filled placeholder in the text being built. Earlier ranges stay valid
     * because every replacement only changes text at or after its own start.
     */
    private val regexIndexArrayList = ArrayList<RegexIndex>()
    var replaceToUserMsg: String? = null
        private set
    private var replaceMsg: String? = null


    init {
        // Any exception, such as malformed JSON, is swallowed here. Fields assigned before the
        // failure keep their values, and the rest stay null.
        kotlin.runCatching {
            this.room_id = room_id
            setType("end_talk")
            data = Gson().fromJson(realJson, EndTalkMsgData::class.java)
            data?.apply {
                msg?.apply {
                    // Set to the localized text first, so content still holds it if the filling
                    // loop throws; it is later overwritten with the filled text.
                    content = AppHelper.getLanguageString(this)
                    replaceMsg = AppHelper.getLanguageString(this)
                    data?.apply {
                        msg_custom?.apply {
                            forEach {
                                // Each custom entry takes the first remaining "[##]", so entries
                                // map to placeholders by position. Once no token is left, the
                                // remaining entries change nothing.
                                val start = replaceMsg!!.indexOf("[##]")
                                if (start != -1) {
                                    // A "user/reborn" entry whose params id differs from the
                                    // current uid from MMKVUtils has its placeholder deleted and
                                    // gets a zero-width range. Any other entry has its title
                                    // inserted.
                                    if (it.action == "user/reborn" && it.params?.id != MMKVUtils.getUid().toString()){
                                        val regexIndex = RegexIndex()
                                        regexIndex.start = start
                                        regexIndex.end = start
                                        regexIndexArrayList.add(regexIndex)
                                        // substring(start + 4) skips the four-character token.
                                        replaceMsg = replaceMsg!!.substring(0, start) +
                                                replaceMsg!!.substring(regexIndex.start + 4)
                                    }else {
                                        val regexIndex = RegexIndex()
                                        regexIndex.start = start
                                        // Example: "Hi [##]!" with title "Bob" gives start 3, end
                                        // 6 and the text "Hi Bob!".
                                        regexIndex.end = start + (it.title?.length ?: 0)
                                        regexIndexArrayList.add(regexIndex)
                                        replaceMsg =
                                                replaceMsg!!.substring(0, start) + it.title +
                                                        replaceMsg!!.substring(regexIndex.start + 4)
                                    }
                                }
                            }
                        }
                    }
                    content = replaceMsg
                }
            }


                // Clearing drops the msg ranges, so the list describes only the to_user_msg pass
                // that follows.
                regexIndexArrayList.clear()
                data?.apply {
                    to_user_msg?.apply {
                        // This pass writes only replaceToUserMsg; content keeps the filled msg.
                        replaceToUserMsg = AppHelper.getLanguageString(this)
                        data?.apply {
                            to_user_msg_custom?.apply {
                                forEach {
                                    val start = replaceToUserMsg!!.indexOf("[##]")
                                    if (start != -1) {
                                        if (it.action == "user/reborn" && it.params?.id != MMKVUtils.getUid().toString()) {
                                            val regexIndex = RegexIndex()
                                            regexIndex.start = start
                                            regexIndex.end = start
                                            regexIndexArrayList.add(regexIndex)

                                            replaceToUserMsg = replaceToUserMsg!!.substring(
                                                0,
                                                start
                                            ) + replaceToUserMsg!!.substring(regexIndex.start + 4)

                                        } else {
                                            val regexIndex = RegexIndex()
                                            regexIndex.start = start
                                            regexIndex.end = start + (it.title?.length ?: 0)
                                            regexIndexArrayList.add(regexIndex)

                                            replaceToUserMsg =
                                                replaceToUserMsg!!.substring(0, start) + it.title +
                                                        replaceToUserMsg!!.substring(regexIndex.start + 4)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


        }
    }

    /**
     * Prepends the localized system_msg label and ": " to content. No spans are set, so the result
     * is plain text.
     */
    override fun getSpannableString(context: Context): SpannableStringBuilder {
        val content = context.resources.getString(R.string.system_msg) + ": " + content
        val ss = SpannableString(content)
        val msg = SpannableStringBuilder(ss)

        return msg
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getTextColor(): Int {
        return R.color.mainColor
    }

    /**
     * Holds one placeholder's range in the filled text; end equals start for deleted reborn
     * placeholders.
     */
    inner class RegexIndex : Serializable {
        var start: Int = 0// 存储正则匹配到的起始下标
        var end: Int = 0// 存储正则匹配到的结束下标
    }
}
