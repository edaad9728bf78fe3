/*
 * Shows one row per user, with a gender icon, nickname, sign, level badges, avatar and frame, room
 * or live status, club or guard badge, noble badge and the view_at_text line. Rows come from
 * mDatas, which changes only through clear and addAll. addAll appends only beans not already held
 * and reports just the appended range. Each bind rewrites every view it touches, in both branches,
 * and replaces the click listeners, because holders are recycled. Taps open HomepageActivity with
 * the uid, enter a room through RoomHelper, or open a chat through NIMManger, depending on
 * in_room.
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
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.ViewList.ViewListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemSeenMeBinding
import java.util.ArrayList
import kotlin.math.abs

/**
 * context supplies the strings and colors set on each row, and it starts every screen a row
 * launches.
 */
class VisitorAdapter(private val context: Context) : RecyclerView.Adapter<VisitorAdapter.ViewHolder>() {
    /**
     * Backing list in display order; positions handed to onBindViewHolder index straight into it.
     */
    private val mDatas: MutableList<ViewListBean> = ArrayList()

    class ViewHolder(val binding: ItemSeenMeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSeenMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * contains uses ViewListBean equality, so a bean already held is skipped, and so is a repeat
     * later in the same list. For example, with 3 rows held and a list of 4 where 1 is already
     * present, size goes from 3 to 6.
     */
    fun addAll(list: List<ViewListBean>) {
        val size = mDatas.size
        for (indexListDatum in list) {
            if (!mDatas.contains(indexListDatum)) mDatas.add(indexListDatum)
        }
        // New beans only ever go at the end, so the inserted range starts at the old size: 3 to 6
        // gives notifyItemRangeInserted(3, 3). If nothing was appended, no notification is sent.
        if (size != mDatas.size) {
            notifyItemRangeInserted(size, abs(mDatas.size - size))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // Only gender 2 picks icon_grzy_nv; any other value, including 0, picks icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.apply {
            itemNickname.text = bean.nickname
            itemSign.text = bean.sign
            ImageUtils.setAvatarFrame(bean.avatar_frame, bean.avatar_frame_pro, itemAvatarFrame, itemAvatarBg)
            val live_level = bean.live_level
            val wealth_level = bean.wealth_level
            UserUtils.userLiveLevel(itemUserLiveLevel, live_level)
            UserUtils.userLevel(itemUserLevel, wealth_level)
            // UserUtils is still handed a level of 0, but a level of 0 then hides that badge.
            itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
            itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE
            ImageUtil.loadImage(itemAvatar, bean.avatar, isCircle = true)
        }
        val in_room = bean.in_room
        val is_live = bean.is_live
        // A row counts as in a room only when in_room is non-null, non-empty and parses to a
        // nonzero number; the button and avatar listeners repeat this same test.
        if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A nonzero is_live shows the animated asset and the living text. Otherwise the static
            // image is shown with fangjian when the room id equals the bean's uid. For example,
            // uid 1001 with in_room "1001" and is_live "0" gives fangjian; in_room "2002" gives
            // gensui.
            if (is_live != null && !TextUtils.isEmpty(is_live) && Integer.parseInt(is_live) != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            }
            // In-room rows get the filled button with the enter text; other rows get the outlined
            // button with the chat-list text.
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text =
                context.resources.getString(R.string.room_enter_in)
        } else {
            // All four status views are hidden here so a recycled holder keeps no badge from an
            // earlier room row.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text =
                context.resources.getString(R.string.room_msg_chat_list)
        }
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            // A ward above 0 shows the guard badge and hides the club views. It uses
            // protectBg[ward - 1], so ward 1 maps to index 0, with text "level name", such as "5
            // Foo".
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = bean.in_club_level + " " + bean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // Without a ward, in_club_level must be non-null and numeric, because it is
                // force-unwrapped and parsed for both the club background and the text color.
                holder.binding.itemClubBg.setImageResource(
                    ImageRes.getClubBg(
                        Integer.parseInt(
                            bean.in_club_level!!
                        )
                    )
                )
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(bean.in_club_level!!.toInt())
                )
                holder.binding.itemClubName.text = bean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }
        if (bean.noble_level > 0) {
            // noble_level 1 maps to imageNoble[0]; a level of 0 or below hides the badge.
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // Listeners capture the bean from this bind, so a tap acts on the data shown when the row
        // was last bound.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        holder.binding.itemBtn.setOnClickListener {
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                //进入房间
                RoomHelper.enterRoom(context, in_room, bean.uid)
            } else {
                //聊天
                NIMManger.startActivity(
                    context,
                    bean.uid,
                    bean.nickname,
                    bean.avatar
                )
            }
        }

        // Unlike the button, the avatar falls back to the profile screen rather than to a chat.
        holder.binding.itemAvatar.setOnClickListener {
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                //进入房间
                RoomHelper.enterRoom(context, in_room, bean.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            }
        }
        holder.binding.itemLastOnline.text = bean.view_at_text
    }
}
