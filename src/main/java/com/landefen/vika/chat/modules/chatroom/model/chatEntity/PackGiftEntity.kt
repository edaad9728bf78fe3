/*
 * Turns a pack-gift chat message JSON into a chat entity. The init block parses it with Gson into
 * a GiftLogData, refreshes the stored bean balance when the sender is the current user, and fills
 * the prize and action texts by putting each custom title into a placeholder. The parsed model is
 * kept in giftModel. Every getter reads sender, recipient or gift fields from it and falls back to
 * 0 or an empty string when any link in the chain is null.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableStringBuilder
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.google.gson.Gson
import java.io.Serializable

/**
 * 包裹礼物消息相关
 */
class PackGiftEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {

    /**
     * Start and end offsets of one substituted title in the text; end is start plus the title
     * length.
     */
    inner class RegexIndex : Serializable {
        var start = 0
        var end = 0
    }

    var giftModel: GiftLogData? = null
        private set

    //只更新花朵显示
    var isOnlyUpdateFlower = false
        private set

    /**
     * Sets isOnlyUpdateFlower from outside the class, since the property's own setter is private.
     */
    fun onlyUpdateFlower(onlyUpdateFlower: Boolean) {
        isOnlyUpdateFlower = onlyUpdateFlower
    }

    /**
     * Any exception, such as malformed JSON, is printed and swallowed, so the entity still exists
     * with giftModel possibly null.
     */
    init {
        try {
            super.room_id = room_id
            type = "pack_gift_log"

            val giftLogData = Gson().fromJson(realJson, GiftLogData::class.java)

            // When the sender's uid matches the logged-in uid, the stored bean balance is updated
            // from this message.
            giftLogData?.data?.user?.also {
                if (it.uid == MMKVUtils.getUid())
                    MMKVUtils.saveUserBean(it.bean)
            }

            giftLogData?.data?.prize_effect?.also { prizeEffect ->

                var giftMessages: String = AppHelper.getLanguageString(prizeEffect.prize_text)
                // Each custom entry replaces only the first remaining "[##]" (4 characters) with
                // its localized title, so entries fill placeholders in order; e.g. "Got [##]
                // x[##]" with titles "Crown" and "2" becomes "Got Crown x2". Entries beyond the
                // last placeholder change nothing, and placeholders beyond the last entry stay in
                // the text.
                prizeEffect.prize_text_custom?.onEach {
                    val value: String = AppHelper.getLanguageString(it.title)
                    var regexIndexArrayList: RegexIndex? = null

                    val positionStart: Int = giftMessages.indexOf("[##]")

                    if (positionStart != -1) {
                        regexIndexArrayList = RegexIndex()
                        regexIndexArrayList.start = positionStart
                        regexIndexArrayList.end = positionStart + value.length
                        giftMessages = giftMessages.substring(0, regexIndexArrayList.start) + value + giftMessages.substring(regexIndexArrayList.start + 4)
                    }
                }
                // The localized, filled text is written back into the parsed model in place of the
                // raw value.
                prizeEffect.prize_text = giftMessages

                var giftMessagesAction: String = AppHelper.getLanguageString(prizeEffect.action_text)
                // Same placeholder filling as for the prize text, applied to the action text.
                prizeEffect.action_text_custom?.onEach {
                    val value: String = AppHelper.getLanguageString(it.title)
                    var regexIndexArrayList: RegexIndex? = null

                    val positionStart: Int = giftMessagesAction.indexOf("[##]")

                    if (positionStart != -1) {
                        regexIndexArrayList = RegexIndex()
                        regexIndexArrayList.start = positionStart
                        regexIndexArrayList.end = positionStart + value.length
                        giftMessagesAction = giftMessagesAction.substring(0, regexIndexArrayList.start) + value + giftMessagesAction.substring(regexIndexArrayList.start + 4)
                    }
                }
                prizeEffect.action_text = giftMessagesAction

            }

            giftModel = giftLogData
            // If Gson returned null, this dereference throws and the catch block leaves
            // created_at_ms unchanged.
            created_at_ms = giftModel!!.created_at_ms
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the gift summary from the non-null gift names, with "、" between them, then "x" and
     * the combo number from RoomGiftsManager; e.g. names Rose and Car with combo 3 give
     * "Rose、Carx3". An empty or missing list yields an empty string.
     */
    fun getGiftContent(): String {
        val stringBuilder = StringBuilder()
        giftModel?.data?.gift_logs?.filterNotNull()?.also { gift_logs ->
            if (gift_logs.isNotEmpty()) {
                gift_logs.forEachIndexed { index, it ->
                    stringBuilder.append(it.name)
                    if (index != giftModel?.data?.gift_logs?.size!! - 1)
                        stringBuilder.append("、")
                }
                stringBuilder.append("x").append(RoomGiftsManager.getGiftComboNumber(giftModel))
            }
        }
        return stringBuilder.toString()
    }

    fun getSenderToName(): String {
        val value = giftModel?.data?.to_user?.nickname
        return if (value == null) "" else value
    }

    /**
     * No styled text is produced for this message type.
     */
    override fun getSpannableString(context: Context): SpannableStringBuilder? {
        return null
    }

    override fun getUid(): Long {
        val value = giftModel?.data?.user?.uid
        return if (value == null) 0 else value
    }

    override fun getSenderName(): String {
        val value = giftModel?.data?.user?.nickname
        return if (value == null) "" else value
    }

    /**
     * The content is a fixed localized string resource, not taken from the message.
     */
    override fun getContent(): String {
        return AppHelper.mContext.getString(R.string.room_gift_send)
    }

    override fun getWealth_level(): Int {
        val value = giftModel?.data?.user?.wealth_level
        return if (value == null) 0 else value
    }

    override fun getGender(): Int {
        val value = giftModel?.data?.user?.gender
        return if (value == null) 0 else value
    }

    override fun getNoble_level(): Int {
        val value = giftModel?.data?.user?.noble_level
        return if (value == null) 0 else value
    }

    override fun getWard_level(): Int {
        val value = giftModel?.data?.user?.ward_level
        return if (value == null) 0 else value
    }

    override fun getTextColor(): Int {
        return R.color.mainColor
    }
}
