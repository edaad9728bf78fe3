/*
 * Builds a bullet chat entity from message JSON. The init block parses it into BulletMsgData,
 * copies the sender's profile into the inherited fields and fills each "[##]" placeholder in the
 * localized content. getSpannableString then puts the label text in front of that content and
 * converts face expressions. It draws the label as an image that getLabelTag chooses from
 * bulletType.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.customview.CenterImageSpan
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.BulletMsgData
import com.google.gson.Gson
import java.io.Serializable

class RoomBulletEntity(room_id: String?, realJson: String?) : CommonChatEntity(realJson) {
    private var bulletType: String? = null

    inner class RegexIndex : Serializable {
        var start = 0
        var end = 0
    }

    /**
     * Offsets of each placeholder handled in init, in the order they were replaced.
     */
    private val regexIndexArrayList: ArrayList<RegexIndex> = ArrayList()
    private var data: BulletMsgData? = null
    /**
     * Localized content with its placeholders filled; this is the text getSpannableString renders
     * after the label.
     */
    private var replaceText: String? = null

    /**
     * The image span covers offsets 0 to labelTag.length - 1 of the combined text, so the drawable
     * stands over the label prefix and not over the message body.
     */
    override fun getSpannableString(context: Context): SpannableStringBuilder {
        val res = labelTag + replaceText
        val builder = MoonUtil.identifyFaceExpression(AppHelper.mContext, res, 1, 0.35f)

        builder.setSpan(getLabelTag(context), 0, labelTag.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return SpannableStringBuilder(builder)
    }

    /**
     * The value "broadcast" uses one label drawable; "room" and any other value, including null,
     * use the other.
     */
    private fun getLabelTag(context: Context): CenterImageSpan {
        val drawable: Drawable?
        drawable = when (bulletType) {
            "broadcast" -> getSizeDrawable(context.resources.getDrawable(R.drawable.quanpiao_biaoqian))!!
            "room" -> getSizeDrawable(context.resources.getDrawable(R.drawable.piaoping_biaoqian))!!
            else -> getSizeDrawable(context.resources.getDrawable(R.drawable.piaoping_biaoqian))!!
        }

        return CenterImageSpan(
                drawable, 1
        )
    }

    init {
        // runCatching discards any failure, so bad JSON leaves fields set before the failure in
        // place and the rest at their defaults.
        kotlin.runCatching {  //防止崩溃捕获异常
            super.room_id = room_id
            type = "bullet"

            data = Gson().fromJson(realJson, BulletMsgData::class.java)

            // Nullable numeric profile fields fall back to 0; the other fields are copied as they
            // are.
            data?.user?.also {
                uid = it.uid
                avatar = it.avatar
                senderName = it.nickname
                wealth_level = it.wealth_level ?: 0
                in_club_name = it.in_club_name
                in_club_level = it.in_club_level
                noble_level = it.noble_level ?: 0
                is_join_club = it.is_join_club ?: 0
                is_agent = it.is_agent ?: 0
                in_club_ward = it.in_club_ward ?: 0
                is_stealth = it.is_stealth ?: 0
                in_room = it.in_room
                rich_level = it.rich_level ?: 0
                avatar_frame = it.avatar_frame
                avatar_frame_pro = it.avatar_frame_pro
                in_room_exp_rank = it.in_room_exp_rank ?: 0
                role = it.role
                gender = it.gender ?: 0
            }

            data?.msg?.also { it ->
                it.content?.also { content ->

                    this.content = AppHelper.getLanguageString(content)
                    this.replaceText = AppHelper.getLanguageString(content)

                    // For each custom entry, the first remaining "[##]" is replaced; when none is
                    // left, the entry is skipped.
                    data?.msg?.custom?.onEach { custom ->
                        val positionStart: Int = replaceText!!.indexOf("[##]")
                        if (positionStart == -1) {
                            return@onEach
                        }

                        var regexIndex: RegexIndex? = null

                        //重生动作且id不是自己时 只去掉占位符 不显示标题
                        if ((custom.action == "user/reborn") && (custom.params?.id != MMKVUtils.getUid().toString())) {
                            regexIndex = RegexIndex()
                            regexIndex.start = positionStart
                            regexIndex.end = positionStart
                            regexIndexArrayList.add(regexIndex)
                            replaceText = replaceText!!.substring(0, regexIndex.start) + replaceText!!.substring(regexIndex.start + 4)
                        } else {
                            // E.g. "Hi [##]!" with title "Bob" records start 3 and end 6 and gives
                            // "Hi Bob!".
                            regexIndex = RegexIndex()
                            regexIndex.start = positionStart
                            regexIndex.end = positionStart + (custom.title?.length ?: 0)
                            regexIndexArrayList.add(regexIndex)
                            replaceText = replaceText!!.substring(0, regexIndex.start) + custom.title + replaceText!!.substring(regexIndex.start + 4)
                        }
                    }
                    // content first held the raw localized text and is overwritten here by the
                    // filled version.
                    this.content = replaceText
                }
            }
        }
    }
}
