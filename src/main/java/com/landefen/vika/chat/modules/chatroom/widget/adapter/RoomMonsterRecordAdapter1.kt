/*
 * Shows history entries that each pair a user with a gift: avatar, gender, noble and club badges,
 * live or in-room state, and the gift's picture, name and price. addAll appends only entries not
 * already held and reports just the inserted range, so repeated pages add rows at the end; clear
 * empties everything. Tapping a row opens the user's homepage. Tapping the avatar enters the
 * user's room when in_room holds a nonzero number, and otherwise opens the homepage too.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.WheelHistroyData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomMonsterRecord1Binding
import kotlin.math.abs

class RoomMonsterRecordAdapter1(private val context: Context) : RecyclerView.Adapter<RoomMonsterRecordAdapter1.ViewHolder>() {
    private val mDatas: MutableList<WheelHistroyData.ListBean> = ArrayList()


    class ViewHolder(val binding: ItemRoomMonsterRecord1Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMonsterRecordAdapter1.ViewHolder {
        return ViewHolder(
            ItemRoomMonsterRecord1Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Unlike addAll, this always notifies, even when the list is already empty.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Entries equal, by equals, to one already held are skipped. With 5 rows and a list of 4 where
     * one is already present, 3 rows are added and reported as inserted at position 5 with count
     * 3.
     */
    fun addAll(list: List<WheelHistroyData.ListBean>?) {
        if (list != null) {
            var itemCount = mDatas.size
            for (bean in list) {
                if (!mDatas.contains(bean)) {
                    mDatas.add(bean)
                }
            }
            // When every entry was a duplicate, no change is reported.
            if (itemCount != mDatas.size) {
                notifyItemRangeInserted(itemCount, abs(mDatas.size - itemCount))
            }
        }
    }


    @SuppressLint("StringFormatInvalid")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        val item = bean.user
        // Gender 2 selects one icon; every other value, including 0, gets the other.
        if (item.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // noble_level selects entry noble_level - 1, so level 1 maps to index 0; the level must
        // not exceed the size of ImageRes.imageNoble.
        if (item.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[item.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = item.nickname
        holder.binding.itemSign.text = bean.text
        ImageUtil.loadImage(holder.binding.itemAvatar, item.avatar, isCircle = true)
        val inRoom = item.`in_room`
        val isLive = item.`is_live`
        // in_room must be a numeric string. Null and empty are checked first so they never reach
        // parseLong, and "0" counts as not in a room.
        if (inRoom != null && !TextUtils.isEmpty(inRoom) && java.lang.Long.parseLong(
                inRoom
            ) != 0L
        ) {
            // In a room: the label and its background show, and is_live then decides between the
            // animation and the static icon.
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // is_live follows the same rule as in_room: null, empty or "0" means not live.
            if (isLive != null && !TextUtils.isEmpty(isLive) && Integer.parseInt(
                    isLive
                ) != 0
            ) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // in_room equal to the user's own uid picks one icon, and any other room the
                // other; uid 1001 with in_room "1001" differs from in_room "2002".
                holder.binding.itemLivingImage.setImageResource(
                    if (inRoom.toLong() == item.uid) R.drawable.fangjian else R.drawable.gensui
                )
            }
        } else {
            // Every live view is hidden so a recycled row does not keep the previous user's state.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }

        ImageUtil.loadImage(holder.binding.itemGift, bean.pic)
        holder.binding.itemGiftName.text = bean.name
        holder.binding.itemGiftBean.text = String.format(
            context.resources.getString(R.string.bean_need),
            bean.bean_need
        )

        // Set on every bind, so the listener captures this row's user and replaces the one from
        // any earlier bind.
        holder.itemView.setOnClickListener { view ->
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", item.uid)
            context.startActivity(intent)
        }
        // A club name leads to one of two badges. If in_club_ward is above zero, the protect badge
        // comes from protectBg at index ward - 1, with text such as "5 name". Otherwise the club
        // level is parsed to choose the background and the text colour.
        if (!TextUtils.isEmpty(item.in_club_name)) {
            if (item.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[item.in_club_ward - 1])
                holder.binding.itemProtectText.text = item.in_club_level + " " + item.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is parsed with toInt, so it must hold a whole number on this path.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(item.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = item.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(
                        item.`in_club_level`.toInt()
                    )
                )
                holder.binding.itemClubName.text = item.in_club_name
            }
        } else {
            // Without a club name every club and protect view is hidden, again so recycled rows
            // show nothing stale.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // Same test as the live label: null, empty or zero in_room opens the homepage; otherwise
        // RoomHelper.enterRoom gets the room id string and the user's uid.
        holder.binding.itemAvatar.setOnClickListener { view: View? ->
            if (inRoom == null || TextUtils.isEmpty(inRoom) || inRoom.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", item.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, inRoom, item.uid)
            }
        }
    }


}
