/*
 * Parses a system message from JSON into localized text with clickable parts. The constructor
 * localizes the content through AppHelper.getLanguageString and fills each "[##]" placeholder, in
 * order, with the next custom item's title, recording that title's range. getSpannableString then
 * places a ClickSpan from each custom item over the matching range by position. Rebirth links
 * aimed at another user keep their slot in the range list, but with an empty range and no text.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.avchat.ClickSpan
import com.google.gson.Gson

import java.io.Serializable

/**
 * 系统消息
 */
open class RoomSystemEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    private val regexIndexArrayList: java.util.ArrayList<RegexIndex> =
        java.util.ArrayList<RegexIndex>()
    /**
     * Parsed payload. It stays null if parsing fails, because the whole init block is wrapped in
     * runCatching.
     */
    private var data: SystemMsgData? = null
    private var replaceText: String? = null

    init {
        kotlin.runCatching {
            this.room_id = room_id
            type = "text"
            data = Gson().fromJson<SystemMsgData>(realJson, SystemMsgData::class.java)
            data_type = data?.data_type
            data?.content?.let {
                content = AppHelper.getLanguageString(it)
                replaceText = AppHelper.getLanguageString(it)
                data?.custom?.apply {
                    forEach {custom->
                        val indexStart = replaceText!!.indexOf("[##]")
                        if(indexStart!=-1){
                            // a rebirth link for another user is dropped, leaving an empty span
                            if(custom.action == "user/reborn" && custom.params?.id != MMKVUtils.getUid().toString()){
                                // Example: "hi [##] ok" with such an item becomes "hi  ok" with
                                // range 3..3. Keeping this range keeps later ranges paired with
                                // later items.
                                val index = RegexIndex().apply {
                                    start = indexStart
                                    end = start
                                }
                                regexIndexArrayList.add(index)
                                replaceText = replaceText!!.substring(0,indexStart) + replaceText!!.substring(index.start+"[##]".length)
                            }else{
                                // Otherwise the title replaces the placeholder. For example, title
                                // "Ann" at index 3 records range 3..6.
                                val index = RegexIndex().apply {
                                    start =  indexStart
                                    end = start +  (custom.title?.length ?: 0)
                                }
                                regexIndexArrayList.add(index)
                                replaceText = replaceText!!.substring(0,indexStart)+custom.title+replaceText!!.substring(index.start+"[##]".length)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getTextColor(): Int {
        return R.color.mainColor
    }

    inner class RegexIndex : Serializable {
        var start: Int = 0
        var end: Int = 0
    }

    /**
     * Only ClickSpans are added here, one for each paired item with a non-null action. A null
     * replaceText gives an empty result.
     */
    override fun getSpannableString(context: Context): SpannableStringBuilder {
        var sp: SpannableString = SpannableString(replaceText ?: "")
        data?.custom?.let { list ->
            for (i in 0 until Math.min(regexIndexArrayList.size, list.size)) {
                list[i].action?.let {
                    sp.setSpan(
                        ClickSpan(
                            context,
                            it,
                            list[i].title,
                            list[i].params,
                            R.color.white
                        ), regexIndexArrayList[i].start, regexIndexArrayList[i].end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        val sb = SpannableStringBuilder("")
        sb.append(sp)
        return sb
    }
}
