/*
 * Builds an operation chat entry from JSON. Gson parses RoomOperaData, and the sender fields are
 * copied from its user, using 0 for missing numbers. Its text is localized, and each "[##]"
 * placeholder is filled in order from the custom list. The filled text becomes content, which
 * getSpannableString shows as plain text, and the filled ranges are kept in regexIndexArrayList.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.RoomOperaData
import com.google.gson.Gson

import java.io.Serializable

class RoomOperaEntity(type: String, room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    private val regexIndexArrayList = ArrayList<RegexIndex>()
    private var replaceText: String? = null

    init {
        // Exceptions, including malformed JSON, are swallowed. Sender fields and content set
        // before the failure stay set.
        kotlin.runCatching {
            this.room_id = room_id
            setType(type)
            val data = Gson().fromJson(realJson, RoomOperaData::class.java)
            data?.user?.apply {
                setUid(uid ?: 0)
                setAvatar(avatar)
                setSenderName(nickname)
                setWealth_level(wealth_level ?: 0)
                setGender(gender ?: 0)
            }
            data?.apply {
                text?.apply {
                    // Set to the localized text first, so content still holds it if filling
                    // throws; it is replaced afterwards with the filled text.
                    content = AppHelper.getLanguageString(this)
                    replaceText = AppHelper.getLanguageString(this)
                    custom?.apply {
                        forEach {
                            // Each custom entry takes the first remaining token. Once tokens run
                            // out, later entries change nothing.
                            val start = replaceText!!.indexOf("[##]")
                            if (start != -1) {
                                // For a reborn entry aimed at another user, the token is removed
                                // and a zero-width range is recorded. For example, "[##]hi"
                                // becomes "hi" with range 0 to 0.
                                if (it.action == "user/reborn" && it.params?.id != MMKVUtils.getUid().toString()){
                                    val regexIndex = RegexIndex()
                                    regexIndex.start = start
                                    regexIndex.end = start
                                    regexIndexArrayList.add(regexIndex)
                                    replaceText = replaceText!!.substring(0, start) +
                                            replaceText!!.substring(regexIndex.start + 4)
                                }else {
                                    val regexIndex = RegexIndex()
                                    regexIndex.start = start
                                    // Example: "by [##]" with title "Max" gives range 3 to 6 and
                                    // the text "by Max".
                                    regexIndex.end = start + (it.title?.length ?: 0)
                                    regexIndexArrayList.add(regexIndex)
                                    replaceText =
                                        replaceText!!.substring(0, start) + it.title + replaceText!!.substring(
                                            regexIndex.start + 4
                                        )
                                }
                            }
                        }
                    }
                    content = replaceText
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

    /**
     * Range of one filled placeholder. Earlier ranges stay valid because later replacements only
     * touch text after them.
     */
    inner class RegexIndex : Serializable {
        var start: Int = 0// 存储正则匹配到的起始下标
        var end: Int = 0// 存储正则匹配到的结束下标
    }
}
