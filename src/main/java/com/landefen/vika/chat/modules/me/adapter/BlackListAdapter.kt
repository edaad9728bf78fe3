/*
 * Lists users from a blacklist with avatar, gender, nickname, signature, room or live status, club
 * or protection badge, and noble badge. Rows are appended with duplicates skipped. A mode flag
 * toggled by notifyType switches every row between showing the last-online text and showing a
 * cancel button. Pressing cancel sends a delete request through the shared Volley queue, and once
 * the response decodes, that user is dropped and the list refreshed. Tapping a row opens the
 * user's homepage, while tapping the avatar enters the user's current room when there is one.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.BlackData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.BlacklistItemBinding
import com.android.volley.toolbox.JsonObjectRequest

class BlackListAdapter(private val context: Context) : RecyclerView.Adapter<BlackListAdapter.ViewHolder>() {
    private val mDatas: MutableList<BlackData> = mutableListOf()
    /**
     * Starts as ADMIN; only notifyType changes it from outside the property.
     */
    var type: Type = Type.ADMIN
        private set

    enum class Type {
        NORMAL, ADMIN
    }

    class ViewHolder(itemBinding: BlacklistItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = BlacklistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Flips between NORMAL and ADMIN and rebinds every row, so the last-online text or the cancel
     * button follows the new mode.
     */
    fun notifyType() {
        type = if (type == Type.NORMAL) {
            Type.ADMIN
        } else {
            Type.NORMAL
        }
        notifyDataSetChanged()
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Duplicates are detected with contains, so by equals, and only the new tail is announced.
     * E.g. 5 stored and 3 given, one of them already present, gives an insert at 5 of 2 items.
     * Nothing is notified when every item is a duplicate.
     */
    fun addAll(list: List<BlackData>) {
        val beforeSize = mDatas.size
        for (l in list) {
            if (!mDatas.contains(l)) {
                mDatas.add(l)
            }
        }
        val afterSize = mDatas.size
        if (beforeSize != afterSize) {
            notifyItemRangeInserted(beforeSize, Math.abs(afterSize - beforeSize))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        // Gender 2 selects one icon; every other value falls back to the other icon.
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = data.nickname
        holder.binding.itemSign.text = data.sign

        ImageUtils.setAvatarFrame(data.avatar_frame, data.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, false, true, 0f)
        val inRoom = data.in_room
        val isLive = data.is_live

        // A null, empty or zero in_room means the user is in no room, so all four living
        // indicators are hidden.
        if (inRoom == null || TextUtils.isEmpty(inRoom) || inRoom.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE

            // A non-zero is_live shows the animated indicator and the living text; otherwise the
            // static image and the in-room text are shown.
            if (isLive != null && !TextUtils.isEmpty(isLive) && isLive.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // fangjian is chosen when the room id equals the user's own uid, and gensui for
                // any other room.
                holder.binding.itemLivingImage.setImageResource(if (inRoom.toLong() == data.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        }

        /**
         * 家族或公会保护
         */
        if (!TextUtils.isEmpty(data.in_club_name)) {
            // 家族公会保护
            if (data.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE

                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // Ward values start at 1, so ward 1 takes index 0 of protectBg; the text joins
                // club level and club name with a space.
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.in_club_ward - 1])
                holder.binding.itemProtectText.text = "${data.in_club_level} ${data.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string, parsed to int here to pick the badge background and
                // the text color.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = data.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                holder.binding.itemClubName.text = data.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // Same 1-based mapping as the ward: noble level 3 uses imageNoble index 2, and 0 or below
        // hides the badge.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        // The whole row always opens the homepage, passing the uid as the "uid" extra.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }
        // The avatar uses the same no-room test as above: with no room it opens the homepage,
        // otherwise it enters the room with the room id and the user's uid.
        holder.binding.itemAvatar.setOnClickListener {
            if (inRoom == null || TextUtils.isEmpty(inRoom) || inRoom.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, inRoom, data.uid)
            }
        }

        // ADMIN shows the last-online text and hides cancel; NORMAL does the reverse.
        if (type == Type.ADMIN) {
            holder.binding.itemLastTime.text = data.last_online_at_text
            holder.binding.itemLastTime.visibility = View.VISIBLE
            holder.binding.itemCancel.visibility = View.GONE
        } else {
            holder.binding.itemLastTime.visibility = View.GONE
            holder.binding.itemCancel.visibility = View.VISIBLE
        }
        holder.binding.itemCancel.setOnClickListener {
            deleteBlack(data)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The uid is sent as a query fragment that ApiUtils turns into the delete URL. The list
     * changes only after a response arrives, and only when decodeJson returns non-null.
     */
    private fun deleteBlack(data: BlackData) {
        val json = "&uid=${data.uid}"
        val url = ApiUtils.getApiUserBlacklistDelete(json)
        // No request body is sent. Any exception while decoding or updating is printed, and the
        // list stays as it was.
        val jsonRequest = JsonObjectRequest(url, null, {
            try {
                val mJson = MySingleton.decodeJson(context, it)
                if (mJson != null) {
                    mDatas.remove(data)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) {
        }
        // Because of the safe call, nothing is sent when requestQueue is null.
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonRequest)
    }
}
