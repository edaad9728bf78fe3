/*
 * Builds clickable text for a message history item. init localizes data.data.content, fills its
 * "[##]" placeholders in order from the custom list, and records each filled range.
 * getSpannableString later turns those ranges into ClickSpans. The filled text and ranges are
 * computed once in init and are read by every getSpannableString call.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.MonsterMsgHistory
import com.landefen.vika.chat.modules.avchat.ClickSpan

import java.io.Serializable

class RoomGameMsgEntity(msgHistory: MonsterMsgHistory?) {
    /**
     * Ranges are recorded only for entries that found a token. Since tokens are consumed front to
     * back, those entries form a prefix of the list, so range i always belongs to custom[i].
     */
    private val regexIndexArrayList = ArrayList<RegexIndex>()
    private var data: MonsterMsgHistory? = msgHistory
    private var replaceText: String? = null

    init {
        kotlin.runCatching {
            // replaceText is the content passed through getLanguageString, with or without custom
            // entries.
            data?.data?.content?.apply content@{
                replaceText=AppHelper.getLanguageString(this)
                data?.data?.custom?.apply {
                    forEach {
                        // Takes the first remaining token. A reborn entry for another user is
                        // deleted with a zero-width range, and any other entry is replaced by its
                        // title.
                        val start = replaceText!!.indexOf("[##]")
                        if (start != -1) {
                            if (it.action=="user/reborn"&&it.params?.id!=MMKVUtils.getUid().toString()) {
                                val regexIndex = RegexIndex()
                                regexIndex.start = start
                                regexIndex.end = start
                                regexIndexArrayList.add(regexIndex)
                                // Example: "[##] won" with title "Ann" gives range 0 to 3 and the
                                // text "Ann won"; skipping start + 4 drops the token.
                                replaceText = replaceText!!.substring(0,start) +
                                        replaceText!!.substring(regexIndex.start+4)
                            }else{
                                val regexIndex = RegexIndex()
                                regexIndex.start = start
                                regexIndex.end = start+(it.title?.length ?: 0)
                                regexIndexArrayList.add(regexIndex)
                                replaceText = replaceText!!.substring(0,start)+it.title+
                                        replaceText!!.substring(regexIndex.start+4)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getSpannableString(context: Context): SpannableStringBuilder {
        // Requires that init produced replaceText. Nothing here is wrapped in runCatching.
        val ss = SpannableString(replaceText!!)

        data?.data?.custom?.apply {
            var i=0
            // minOf stops at the shorter list when there are more custom entries than
            // placeholders. Entries with a null action get no span, and a zero-width range from a
            // deleted reborn placeholder yields a span over no text.
            while (i<minOf(regexIndexArrayList.size,count())){
                val action=this[i].action
                val title=this[i].title
                val params=this[i].params
                if (action!=null){
                    ss.setSpan(ClickSpan(context,action,title,params,R.color.white),regexIndexArrayList[i].start,regexIndexArrayList[i].end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                i++
            }
        }
        // Appending a SpannableString to the builder keeps its ClickSpans in the returned text.
        val sp = SpannableStringBuilder("")
        sp.append(ss)
        return sp
    }

    inner class RegexIndex : Serializable {
        var start: Int = 0// 存储正则匹配到的起始下标
        var end: Int = 0// 存储正则匹配到的结束下标
    }
}
