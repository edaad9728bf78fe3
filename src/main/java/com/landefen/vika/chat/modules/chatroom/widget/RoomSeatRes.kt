/*
 * Maps a seat role string to the images and text colour for a chat room seat. Each method is a
 * standalone lookup over the same five roles with no shared state, so calls can come in any order,
 * and unknown roles fall back to 0, null or a default image.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.graphics.Color
import com.landefen.vika.R

object RoomSeatRes {

    /**
     * Unknown roles yield 0, so check for 0 before using the result as a resource id.
     */
    fun getSeatFrame(role: String): Int {
        return when (role) {
            "ward_1" -> R.drawable.yzsh_txkuang
            "ward_2" -> R.drawable.yxsh_txkuang
            "ward_3" -> R.drawable.wzsh_txkuang
            "ward_4" -> R.drawable.sssh_txkuang
            "club" -> R.drawable.fensi_txkuang
            else -> 0
        }
    }

    /**
     * Null marks an unknown role because 0 is itself a valid colour (transparent black).
     */
    fun getSeatTextColor(role: String): Int? {
        return when (role) {
            "ward_1" -> Color.parseColor("#56CC64")
            "ward_2" -> Color.parseColor("#4BA1FF")
            "ward_3" -> Color.parseColor("#FFB600")
            "ward_4" -> Color.parseColor("#FF53EC")
            "club" -> Color.parseColor("#FF4C6A")
            else -> null
        }
    }

    /**
     * Same roles as getSeatFrame, with 0 for unknown roles.
     */
    fun getSeatAdd(role: String): Int {
        return when (role) {
            "ward_1" -> R.drawable.jia_lv
            "ward_2" -> R.drawable.jia_lan
            "ward_3" -> R.drawable.jia_huang
            "ward_4" -> R.drawable.jia_zi
            "club" -> R.drawable.jia_hong
            else -> 0
        }
    }

    /**
     * Unknown roles yield 0, as in getSeatAdd.
     */
    fun getBlockImage(role: String): Int {
        return when (role) {
            "ward_1" -> R.drawable.suo_lv
            "ward_2" -> R.drawable.suo_lan
            "ward_3" -> R.drawable.suo_huang
            "ward_4" -> R.drawable.suo_zi
            "club" -> R.drawable.suo_hong
            else -> 0
        }
    }

    /**
     * Unlike the other lookups, unknown roles get a default image instead of 0.
     */
    fun getCloseMicImage(role: String): Int {
        return when (role) {
            "ward_1" -> R.drawable.yyf_jinmai_lv
            "ward_2" -> R.drawable.yyf_jinmai_lan
            "ward_3" -> R.drawable.yyf_jinmai_huang
            "ward_4" -> R.drawable.yyf_jinmai_zi
            "club" -> R.drawable.yyf_jinmai_hong
            else -> R.drawable.yuyin_wutouxiangjinmai
        }
    }

}
