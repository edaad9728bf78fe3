/*
 * Parses a system message JSON into display text in which each "[##]" placeholder is replaced, in
 * order, by the title of a custom entry, recording where each substitution landed.
 * getSpannableString then lays an image span or a click span over each recorded range, pairing
 * ranges with custom entries by index. msgUrl picks the first image entry that has a URL. All
 * parsing happens at construction, so the getters only read state set in init.
 */
package com.landefen.vika.chat.im.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan

import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.chat.customview.CenterImageSpan
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.avchat.ClickSpan
import com.google.gson.Gson

import kotlin.math.min

class NoticeText(realJson: String?) {
    private var data: SystemMsgData? = null
    var replaceText: String? = null
        private set
    /**
     * One range per placeholder replaced, kept in the order the replacements were made.
     */
    private val regexIndexArrayList = ArrayList<RegexIndex>()
    fun getSpannableString(
        context: Context,
        bitmap: Bitmap?,
        textColor: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val spannable = SpannableString(replaceText ?: "")
        if (data?.custom == null) {
            builder.append(spannable)
            return builder
        }

        // Stops at the shorter of the two lists; entry i is applied to range i.
        for (index in 0 until min(regexIndexArrayList.size, data!!.custom!!.size)) {
            val action = data!!.custom!![index].action
            val params = data!!.custom!![index].params
            if (("image" == action)) {
                if (bitmap != null) {
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    var intrinsicWidth = drawable.intrinsicWidth
                    var intrinsicHeight = drawable.intrinsicHeight
                    // Width and height from params, when present, override the bitmap's own size.
                    intrinsicWidth = params?.width ?: intrinsicWidth
                    intrinsicHeight = params?.height ?: intrinsicHeight
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    spannable.setSpan(
                        CenterImageSpan(context, params, drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                        regexIndexArrayList[index].start,
                        regexIndexArrayList[index].end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Image entries never get a click span, even when bitmap is null and no image is
                // drawn.
                continue
            }
            if (action != null) spannable.setSpan(
                ClickSpan(
                    context,
                    action,
                    data!!.custom!![index].title,
                    params,
                    textColor
                ),
                regexIndexArrayList[index].start,
                regexIndexArrayList[index].end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(spannable)
        return builder
    }

    /**
     * Null when there are no custom entries or when no image entry has a non-empty URL.
     */
    val msgUrl: String?
        get() = if (data?.custom == null)
            null
        else
            data!!.custom!!
                .firstOrNull { "image" == it.action && it.params?.url?.isNotEmpty() == true }
                ?.params?.url

    inner class RegexIndex {
        var start = 0
        var end = 0
    }

    init {
        // Any parse or lookup failure leaves data or replaceText null, so the spannable getter
        // then renders an empty text.
        try {
            data = Gson().fromJson(
                realJson,
                SystemMsgData::class.java
            )
            if (data != null && data!!.content != null) {
                replaceText = AppHelper.getLanguageString(data!!.content!!)
                //处理表情图片
                if (data!!.custom != null) {
                    for (customBean in data!!.custom!!) {
                        if ("image" == customBean.action) {
                            // Image entries get the fixed title "img", so their placeholder
                            // becomes three characters for the image span to cover.
                            customBean.title = "img"
                        }
                        // Each search finds the first remaining placeholder, because earlier ones
                        // are already replaced. For example, "a[##]b[##]" with titles "X" and "YY"
                        // becomes "aXbYY", with ranges 1–2 and 3–5.
                        val index = replaceText!!.indexOf("[##]")
                        if (index != -1) {
                            val regexIndex = RegexIndex()
                            regexIndex.start = index
                            regexIndex.end = index + (customBean.title?.length ?: 0)
                            regexIndexArrayList.add(regexIndex)
                            // Resumes after the four characters of "[##]" that start at the
                            // placeholder index.
                            replaceText = (replaceText!!.substring(0, index)
                                    + customBean.title + replaceText!!.substring(regexIndex.start + 4))
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // do nothing
        }
    }
}
