/*
 * Parses one chat-room text message from JSON into a RoomTextData in the constructor, and every
 * display field is then read from that object. The init block fills the [##] placeholders in the
 * content with the titles of the custom items and stores the result as replaceText.
 * getSpannableString later picks either that text or the raw content and passes it to MoonUtil to
 * build the span. Most getters fall back to a default when any link is null, so a failed parse
 * yields default values rather than a crash.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.RoomTextData
import com.landefen.vika.chat.modules.chatroom.module.MsgTypeEnum
import com.google.gson.Gson
import java.io.Serializable

/**
 * The superclass constructor receives realJson first; init then copies room_id into the inherited
 * property and fixes type to MsgTypeEnum.TEXT_TYPE.
 */
class RoomTextEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    /**
     * These declarations must stay above the init block: Kotlin runs property initializers and
     * init blocks in source order, so moving them below would reset what init just set back to
     * null.
     */
    private var data: RoomTextData? = null
    private var replaceText: String? = null
    override fun getLike_Count(): String =
        if (data != null && data!!.like_count != null) data!!.like_count!! else "0"

    /**
     * Like the user getters below, this walks data, user and the field and returns 0, or "" for
     * text, if any of them is null; a parse failure therefore gives a uid of 0.
     */
    override fun getUid(): Long =
        if (data != null && data!!.user != null && data!!.user!!.uid != null) data!!.user!!.uid!! else 0

    override fun getAvatar(): String =
        if (data != null && data!!.user != null && data!!.user!!.avatar != null) data!!.user!!.avatar!! else ""

    override fun getSenderName(): String =
        if (data != null && data!!.user != null && data!!.user!!.nickname != null) data!!.user!!.nickname!! else ""

    override fun getWealth_level(): Int =
        if (data != null && data!!.user != null && data!!.user!!.wealth_level != null) data!!.user!!.wealth_level!! else 0

    override fun getLive_level(): Int =
        if (data != null && data!!.user != null && data!!.user!!.live_level != null) data!!.user!!.live_level!! else 0

    override fun getIs_join_club(): Int =
        if (data != null && data!!.user != null && data!!.user!!.is_join_club != null) data!!.user!!.is_join_club!! else 0

    override fun getWard_level(): Int =
        if (data != null && data!!.user != null && data!!.user!!.ward_level != null) data!!.user!!.ward_level!! else 0

    override fun getRich_level(): Int =
        if (data != null && data!!.user != null && data!!.user!!.rich_level != null) data!!.user!!.rich_level!! else 0

    override fun getIs_new_join(): Int =
        if (data != null && data!!.user != null && data!!.user!!.is_new_join != null) data!!.user!!.is_new_join!! else 0

    override fun getAvatar_frame(): String? =
        if (data != null && data!!.user != null && data!!.user!!.avatar_frame != null) data!!.user!!.avatar_frame!! else ""
    override fun getAvatar_frame_pro(): String? =
        if (data != null && data!!.user != null && data!!.user!!.avatar_frame_pro != null) data!!.user!!.avatar_frame_pro!! else ""
    override fun getGender(): Int =
        if (data != null && data!!.user != null && data!!.user!!.gender != null) data!!.user!!.gender!! else 0

    override fun getIn_club_name(): String =
        if (data != null && data!!.user != null && data!!.user!!.in_club_name != null) data!!.user!!.in_club_name!! else ""

    override fun getIn_club_ward(): Int =
        if (data != null && data!!.user != null && data!!.user!!.in_club_ward != null) data!!.user!!.in_club_ward!! else 0

    override fun getIn_club_level(): String? =
        if (data != null && data!!.user != null && data!!.user!!.in_club_level != null) data!!.user!!.in_club_level!! else ""
    override fun getExpStage(): Int =
        if (data != null && data!!.user != null && data!!.user!!.exp_stage != null) data!!.user!!.exp_stage!! else 0

    override fun getIncomeStage(): Int =
        if (data != null && data!!.user != null && data!!.user!!.income_stage != null) data!!.user!!.income_stage!! else 0

    override fun getNoble_level(): Int =
        if (data != null && data!!.user != null && data!!.user!!.noble_level != null) data!!.user!!.noble_level!! else 0

    override fun getIs_stealth(): Int =
        if (data != null && data!!.user != null && data!!.user!!.is_stealth != null) data!!.user!!.is_stealth!! else 0

    /**
     * Unlike the other user getters, this one has no fallback and returns null when data or user
     * is missing, so callers must handle null as well as an empty list.
     */
    override fun getRole(): List<String?>? =
        if (data != null && data!!.user != null) data!!.user!!.role else null

    override fun getIn_room_exp_rank(): Int =
        if (data != null && data!!.user != null && data!!.user!!.in_room_exp_rank != null) data!!.user!!.in_room_exp_rank!! else 0

    override fun getIs_agent(): Int =
        if (data != null && data!!.user != null && data!!.user!!.is_agent != null) data!!.user!!.is_agent!! else 0

    //自己发的消息优先显示原始内容
    override fun getSpannableString(context: Context): SpannableStringBuilder? {
        try {
            val result: SpannableString?
            val EmojText = if (uid == MMKVUtils.getUid()) {
                if (data?.raw_content != null && data?.raw_content!!.isNotEmpty()) {
                    data!!.raw_content
                } else {
                    replaceText
                }
            } else {
                replaceText
            }
            // Any exception while building the span is printed, and the method returns null
            // instead of a builder.
            result = MoonUtil.identifyFaceExpression(AppHelper.mContext, EmojText, 1, 0.35f)
            return SpannableStringBuilder(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    inner class RegexIndex : Serializable {
        var start: Int = 0
        var end: Int = 0
    }

    init {
        this.room_id = room_id
        type = MsgTypeEnum.TEXT_TYPE
        try {
            // Gson gives null for null input and throws on malformed JSON, which the catch below
            // swallows; in both cases data and replaceText stay null.
            data = Gson().fromJson(realJson, RoomTextData::class.java)
            if (data != null) {
                var text = AppHelper.getLanguageString(data?.content)
                //每个自定义项替换文本中第一个[##]占位符
                if(data?.custom!= null){
                    for(item in data!!.custom!!){
                        var url = AppHelper.getLanguageString(item.title)
                        // Each custom item consumes the first remaining [##], in list order. For
                        // "Win [##] and [##]" with titles "Ring" and "Car", the first pass finds
                        // index 4 and gives "Win Ring and [##]", and the second gives "Win Ring
                        // and Car". Surplus items change nothing, and surplus placeholders stay in
                        // the text.
                        var tmp = text.indexOf("[##]")
                        if (tmp != -1) {
                            var index = RegexIndex()
                            index.start = tmp
                            index.end = tmp + url.length
                            // The offset 4 is the length of "[##]", so only the placeholder is cut
                            // out and everything after it is kept.
                            text = text.substring(0,index.start) + url + text.substring(index.start+4)
                        }
                    }
                }
                replaceText = text

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
