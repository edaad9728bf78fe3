/*
 * Parses a room notice from JSON and turns its content into styled text. The constructor fills
 * each "[##]" placeholder, in order, with the title of the next custom item and records where that
 * title sits in replaceText. getSpannableString later pairs those ranges with the custom items by
 * position and adds color, shadow, inline images or click handlers. Each image item it reaches
 * takes the next drawable from a queue the caller supplies, and getParamsList returns the params
 * of image items in custom order.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan

import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.CenterImageSpan
import com.landefen.vika.chat.customview.ShadowColorSpan
import com.landefen.vika.chat.model.RoadMsgData
import com.landefen.vika.chat.modules.avchat.ClickSpan
import com.google.gson.Gson

import java.io.Serializable
import java.util.LinkedList

/**
 * 聊天室提示即消息
 */
class RoomRoadEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    /**
     * Parsed payload. It stays null when realJson fails to parse, because the whole init block
     * runs inside runCatching and the failure is dropped.
     */
    var data: RoadMsgData? = null
        private set
    /**
     * Holds the character ranges of the inserted titles in replaceText, one for each placeholder
     * found, in custom-item order.
     */
    private val regexIndexArrayList = ArrayList<RegexIndex>()
    /**
     * Content with each matched placeholder replaced by its title. This text, not content, is the
     * one that gets styled.
     */
    private var replaceText: String? = null
    var bean:Long = 0

    init {
        kotlin.runCatching {
            type = "room_road"
            senderName = "系统消息"
            data = Gson().fromJson<RoadMsgData>(realJson, RoadMsgData::class.java)
            this.room_id = data?.room_id
            data?.bean?.let { bean = it }
            data?.content?.let {
                content = it
                replaceText = it
                data?.custom?.apply {
                    forEach {
                        // Image items get the title "img", which gives the image span a
                        // three-character range to draw over.
                        if (it.action == "image") {
                            it.title = "img"
                        }
                        // each "[##]" placeholder is replaced by the title of the matching custom item
                        val indexStart = replaceText!!.indexOf("[##]")
                        // indexOf always searches from the start of the string, so items use up
                        // placeholders from left to right. Once none remain, later items record no
                        // range, so the ranges line up with the leading custom items.
                        if (indexStart != -1) {
                            val regexIndex = RegexIndex().apply {
                                start = indexStart
                                end = indexStart + (it.title?.length ?: 0)
                            }
                            regexIndexArrayList.add(regexIndex)
                            // Example: content "A [##] sent [##]" with items text "Bob" then image
                            // first records 2..5 and gives "A Bob sent [##]". It then records
                            // 11..14 and gives "A Bob sent img". End is exclusive.
                            replaceText = replaceText!!.substring(0,indexStart)+it.title+replaceText!!.substring(regexIndex.start+"[##]".length)
                        }
                    }
                }
            }
        }
    }

    /**
     * Start and exclusive end of one inserted title within replaceText.
     */
    inner class RegexIndex : Serializable {
        var start: Int = 0
        var end: Int = 0
    }

    /**
     * Collects the params of image items that have params, in custom order. Image items without
     * params are skipped, so a position in this list need not match the image's position in the
     * text.
     */
    fun getParamsList(): MutableList<SystemMsgData.Custom.Params> {
        val paramsList = mutableListOf<SystemMsgData.Custom.Params>()
        data?.custom?.apply {
            forEach {
                if (it.action == "image" && it.params != null) {
                    paramsList.add(it.params!!)
                }
            }
        }
        return paramsList
    }

    /**
     * Paints the whole string white with a mainColor shadow, then adds item spans over the
     * recorded ranges. Items past the shorter of the two lists get no span. linkedList is consumed
     * from its front as image items are reached.
     */
    fun getSpannableString(context: Context, linkedList: LinkedList<ImageItem>?): SpannableStringBuilder {
        var sp: SpannableString = SpannableString(replaceText)
        sp.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.white)),
            0,
            replaceText?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val shadowSpan = ShadowColorSpan()
        shadowSpan.setShadowLayer(2f, 0f, 2f, context.resources.getColor(R.color.mainColor))
        sp.setSpan(shadowSpan, 0, replaceText?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        data?.custom?.let { list ->
            for (i in 0 until Math.min(regexIndexArrayList.size, list.size)) {
                when (list[i].action) {
                    "image" -> {
                        var imageItem: ImageItem? = null
                        // A null list also passes this check and yields no item. An empty list
                        // yields none either, so the range keeps its plain "img" text.
                        if (linkedList?.size != 0) {
                            // The entry is removed even if its drawable is null, so each image
                            // item reached uses up one queue entry.
                            imageItem = linkedList?.pollFirst()
                        }
                        if (imageItem?.drawable!=null) {
                           // The drawable is sized to the item's width and height before the span
                           // draws it over the title range.
                           imageItem?.drawable?.setBounds(
                               0,
                               0,
                               imageItem.width,
                               imageItem.height
                           )
                           sp.setSpan(CenterImageSpan(imageItem.drawable,DynamicDrawableSpan.ALIGN_BASELINE), regexIndexArrayList[i].start,regexIndexArrayList[i].end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    "text" -> {
                        // Only focus-styled text gets the colorFFEB3A color and a second shadow.
                        // Other text items keep the base white and shadow.
                        if (list[i].params?.style == "focus") {
                            sp.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.colorFFEB3A)),
                                regexIndexArrayList[i].start,
                                regexIndexArrayList[i].end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val shadowSpanTwo = ShadowColorSpan()
                            shadowSpanTwo.setShadowLayer(
                                2f,
                                0f,
                                2f,
                                context.resources.getColor(R.color.mainColor)
                            )
                            sp.setSpan(
                                shadowSpanTwo,
                                regexIndexArrayList[i].start,
                                regexIndexArrayList[i].end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    else->{
                        // Any other action becomes a ClickSpan that carries the item's action,
                        // title and params. Items with a null action get no span.
                        list[i].action?.let {
                            sp.setSpan(ClickSpan(context,it,list[i].title,list[i].params,R.color.white), regexIndexArrayList[i].start, regexIndexArrayList[i].end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
        // The result is a new builder that holds a copy of sp's text and spans.
        val sb = SpannableStringBuilder()
        sb.append(sp)
        return sb
    }

    /**
     * One image to insert, holding the drawable and the width and height its bounds are set to.
     */
    class ImageItem {
        var drawable: Drawable? = null
        var width: Int = 0
        var height: Int = 0
        var url: String? = null
    }
}
