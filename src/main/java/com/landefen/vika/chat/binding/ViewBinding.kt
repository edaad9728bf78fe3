@file:JvmName("ViewBindingKt")

package com.landefen.vika.chat.binding

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.TimeUtil
import com.landefen.vika.R
import com.landefen.vika.chat.utils.ImageUtil

/*
 * Binding adapters of the chat list rows (item_chat_list, item_room_chat_list).
 */

/**
 * uid 0 is the system account, shown with the app's icon.
 */
@BindingAdapter("chatAvatar", "chatUid")
fun bindingChatAvatar(view: ImageView, avatar: String?, uid: Long) {
    if (uid == 0L) {
        view.setImageResource(R.mipmap.app_launcher)
    } else {
        ImageUtil.loadImage(view, avatar, isCircle = true)
    }
}

@BindingAdapter("chatTime")
fun bindingTime(view: TextView, time: Long) {
    view.text = if (time <= 0L) "" else TimeUtil.getChatTimeStrMill(time)
}

/**
 * Hidden without unread messages; more than 99 show as "99+".
 */
@BindingAdapter("unread")
fun bindingUnread(view: TextView, unread: Int) {
    view.visibility = if (unread > 0) View.VISIBLE else View.GONE
    view.text = if (unread > 99) "99+" else unread.toString()
}

/**
 * The plain avatar ring shows only without an avatar frame.
 */
@BindingAdapter("avatarFrame", "avatarFramePro")
fun bindingAvatarBg(view: View, frame: String?, framePro: String?) {
    ImageUtils.setAvatarFrame(frame, framePro, null, view)
}

@BindingAdapter("avatarFrame", "avatarFramePro")
fun bindingAvatarFrame(view: SimpleDraweeView, frame: String?, framePro: String?) {
    ImageUtils.setAvatarFrame(frame, framePro, view, null)
}

private fun isClubShown(clubName: String?, ward: Int?): Boolean = !TextUtils.isEmpty(clubName) && (ward ?: 0) <= 0

private fun isProtectShown(clubName: String?, ward: Int?): Boolean = !TextUtils.isEmpty(clubName) && (ward ?: 0) > 0

/**
 * A club member without a guard rank shows the club badge; a guard shows the protect badge
 * instead.
 */
@BindingAdapter("clubName", "clubLevel", "clubWard")
fun bindingClubBg(view: ImageView, clubName: String?, clubLevel: String?, ward: Int?) {
    if (isClubShown(clubName, ward)) {
        view.visibility = View.VISIBLE
        view.setImageResource(ImageRes.getClubBg(clubLevel?.toIntOrNull() ?: 0))
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("clubName", "clubLevel", "clubWard")
fun bindingClubLevel(view: TextView, clubName: String?, clubLevel: String?, ward: Int?) {
    if (isClubShown(clubName, ward)) {
        view.visibility = View.VISIBLE
        view.text = clubLevel
        view.setTextColor(ImageRes.getClubTextColor(clubLevel?.toIntOrNull() ?: 0))
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("clubName", "clubWard")
fun bindingClubName(view: TextView, clubName: String?, ward: Int?) {
    if (isClubShown(clubName, ward)) {
        view.visibility = View.VISIBLE
        view.text = clubName
    } else {
        view.visibility = View.GONE
    }
}

/**
 * The guard badge; ward is 1-based into ImageRes.protectBg.
 */
@BindingAdapter("clubName", "clubWard")
fun bindingClubProtect(view: ImageView, clubName: String?, ward: Int?) {
    if (isProtectShown(clubName, ward)) {
        view.visibility = View.VISIBLE
        view.setImageResource(ImageRes.protectBg[(ward!! - 1).coerceIn(0, ImageRes.protectBg.size - 1)])
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("clubName", "clubLevel", "clubWard")
fun bindingClubProtectText(view: TextView, clubName: String?, clubLevel: String?, ward: Int?) {
    if (isProtectShown(clubName, ward)) {
        view.visibility = View.VISIBLE
        view.text = "$clubLevel $clubName"
    } else {
        view.visibility = View.GONE
    }
}

private fun isInRoom(inRoom: String?): Boolean = !TextUtils.isEmpty(inRoom) && (inRoom!!.toLongOrNull() ?: 0L) != 0L

private fun isLive(isLive: String?): Boolean = (isLive?.toIntOrNull() ?: 0) != 0

/**
 * The moving "live" icon, shown while the user is live in a room.
 */
@BindingAdapter("inRoom", "isLive")
fun bindingLivingWebp(view: SimpleDraweeView, inRoom: String?, isLive: String?) {
    if (isInRoom(inRoom) && isLive(isLive)) {
        view.visibility = View.VISIBLE
        OtherUtils.setLoactionAssetWeb(view, "living_white_ani.webp")
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("inRoom")
fun bindingLivingBg(view: View, inRoom: String?) {
    view.visibility = if (isInRoom(inRoom)) View.VISIBLE else View.GONE
}

/**
 * In a room but not live: the own-room icon when the room is the user's own, else the follow
 * icon.
 */
@BindingAdapter("inRoom", "isLive", "uid")
fun bindingLivingImage(view: ImageView, inRoom: String?, isLive: String?, uid: Long) {
    if (isInRoom(inRoom) && !isLive(isLive)) {
        view.visibility = View.VISIBLE
        view.setImageResource(if (inRoom!!.toLongOrNull() == uid) R.drawable.fangjian else R.drawable.gensui)
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("inRoom", "isLive")
fun bindingLivingText(view: TextView, inRoom: String?, isLive: String?) {
    if (isInRoom(inRoom)) {
        view.visibility = View.VISIBLE
        view.setText(if (isLive(isLive)) R.string.rank_item_living else R.string.rank_item_rooming)
    } else {
        view.visibility = View.GONE
    }
}

/**
 * noble_level is 1-based into ImageRes.imageNoble; 0 hides the icon.
 */
@BindingAdapter("nobleLevel")
fun bindingNoble(view: ImageView, nobleLevel: Int?) {
    val level = nobleLevel ?: 0
    if (level > 0) {
        view.visibility = View.VISIBLE
        view.setImageResource(ImageRes.imageNoble[(level - 1).coerceAtMost(ImageRes.imageNoble.size - 1)])
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("gender")
fun bindingGender(view: ImageView, gender: Int) {
    view.setBackgroundResource(if (gender == 2) R.drawable.icon_grzy_nv else R.drawable.icon_grzy_nan)
}
