/*
 * Renders a ranked list of users. Each row shows rank, gender, noble badge, avatar, nickname, sign
 * text, ward level images, room state and club badge. Rows are appended by addAll and removed by
 * clear. Binding sets every optional view to visible or gone in each branch, because RecyclerView
 * reuses holders and a view would otherwise keep the state of an earlier row. Tapping a row opens
 * HomepageActivity for the user's uid, while tapping the avatar enters the user's room when one is
 * set.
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
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.model.WardListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemProtectMeListBinding

class ProtectMeAdapter(private val context: Context) : RecyclerView.Adapter<ProtectMeAdapter.ViewHolder>() {

    private val mDatas = ArrayList<WardListData.WardListBean>()

    class ViewHolder(itemBinding: ItemProtectMeListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemProtectMeListBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProtectMeListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. A non-null list is appended after the current rows without removing
     * duplicates.
     */
    fun addAll(list: List<WardListData.WardListBean>?) {
        if (list == null) {
            return
        }
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // Rank text is always dimmed, then recoloured below. Rank is compared as text, so only
        // exactly "1", "2" and "3" get a medal image and their own colour; any other value hides
        // the image.
        holder.binding.itemRank.alpha = 0.3f
        holder.binding.itemRank.text = bean.rank
        if (TextUtils.equals(bean.rank, "1")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(bean.rank, "2")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(bean.rank, "3")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
        } else {
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
            holder.binding.itemRankImage.visibility = View.GONE
        }
        // Gender 2 picks one icon, and every other value picks the other.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // noble_level is 1-based: level 1 reads imageNoble[0] and level 3 reads imageNoble[2]. A
        // value of 0 or less hides the badge.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.text
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)
        // Both values are read once, so the checks made while binding and the avatar click that
        // runs later use the same strings.
        val in_room = bean.in_room
        val is_live = bean.is_live
        // in_room holds a numeric room id as text; toLong throws on non-numeric text, and "0" means
        // not in a room.
        if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // Inside a room, a non-zero is_live shows the animated webp with the living label.
            // Otherwise the static icon shows with the rooming label.
            if (is_live != null && !TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // When the room id equals the row's own uid, one drawable is shown, and otherwise
                // the other. For example, in_room "42" with uid 42 picks fangjian.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        } else {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }
        // Both ward images are URLs derived from the same ward_level.
        ImageUtil.loadImage(holder.binding.itemWardIcon, AssetUrl.protectLevel(bean.ward_level), false)
        ImageUtil.loadImage(holder.binding.itemWardText, AssetUrl.protectTextLevel(bean.ward_level), false)
        // The row click and the avatar click below are reassigned on every bind, so each listener
        // closes over the current bean.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        // An empty or null club name hides all five club and protect views. Otherwise exactly one
        // of the two groups is shown.
        if (TextUtils.isEmpty(bean.in_club_name)) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        } else {
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // in_club_ward is 1-based like noble_level, so ward 1 reads protectBg[0]. The
                // label joins level and name with a space; for example, level "5" and name "abc"
                // give "5 abc".
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = bean.in_club_level + " " + bean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is parsed as an integer to pick both the background and the level
                // text colour, so this branch expects numeric level text.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        }
        holder.binding.itemAvatar.setOnClickListener {
            // The avatar enters the user's room when in_room is a non-zero id; otherwise it falls
            // back to the homepage, the same as tapping the row.
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                // At this point in_room is a non-zero id, and it is passed as text along with the
                // row's uid.
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }
    }
}
