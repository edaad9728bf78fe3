/*
 * Binds a list of users into rows showing a gender icon, nickname, signature, avatar, a room or
 * live badge, a club or guard badge and a noble badge. Rows build up through addAll and are
 * emptied through clear, each with the matching RecyclerView notification. A row's in_room value
 * decides the action button. When it is non-zero, the button and the avatar enter that room
 * through RoomHelper. Otherwise the button opens a chat through NIMManger and the avatar opens
 * HomepageActivity. A tap elsewhere on the row always opens HomepageActivity with the user's uid.
 */
package com.landefen.vika.chat.modules.invite.adapter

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
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.InviterUser2Data
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemInviteBinding

class InviteDiscipleAdapter (private val context: Context) : RecyclerView.Adapter<InviteDiscipleAdapter.ViewHolder>() {
    /**
     * Backing list; it changes only through clear and addAll, so the adapter's notifications stay
     * in step with it.
     */
    private val mDatas:MutableList<InviterUser2Data.InviterUser2> = ArrayList()
    class ViewHolder(val binding: ItemInviteBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear(){
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addAll(users:List<InviterUser2Data.InviterUser2>){
        // pos is the old size. For example, with 10 rows, adding 5 users notifies the inserted
        // range 10 to 14. An empty list makes addAll return false, so no notification is sent.
        val pos = mDatas.size
        if (mDatas.addAll(users)) {
            notifyItemRangeInserted(pos, users.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = mDatas[position]

        val is_gender = user.gender
        // Only gender 2 gets the second icon; null and every other value get the first.
        if (is_gender == null || is_gender != 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        }

        holder.binding.itemNickname.text = user.nickname
        holder.binding.itemSign.text = user.sign

        ImageUtil.loadImage(holder.binding.itemAvatar, user.avatar, false, true, 0f)

        val in_room = user.in_room
        val is_live = user.is_live

        // An empty, null or "0" in_room means the user is not in a room; any other value must
        // parse as a number or toLong throws.
        if (in_room.isNullOrEmpty() || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE

            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE

            // While in a room, a null, empty or "0" is_live shows the static image; any other
            // value must parse as an Int or toInt throws.
            if (is_live == null || TextUtils.isEmpty(is_live) || is_live.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE

                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // The image depends on whether the room id equals this user's uid.
                if (in_room.toLong() == user.uid) {
                    holder.binding.itemLivingImage.setImageResource(R.drawable.fangjian)
                } else {
                    holder.binding.itemLivingImage.setImageResource(R.drawable.gensui)
                }
            } else {
                // Any non-zero is_live swaps the static image for the animated webp asset and the
                // living text.
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")

                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }

            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
        }

        // A club badge appears only when a club name is present. A positive in_club_ward replaces
        // the level badge with the protect badge.
        if (!TextUtils.isEmpty(user.in_club_name)) {
            if (user.in_club_ward != null && user.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE

                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // The ward is 1-based. For example, ward 1 uses protectBg[0], and a ward larger
                // than the array size throws.
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[user.in_club_ward - 1])
                // The text is the level, a space, then the club name, for example "5 name".
                holder.binding.itemProtectText.text = user.in_club_level.toString() + " " + user.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string parsed with toInt, so a null or non-numeric level
                // throws here.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(user.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = user.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(user.in_club_level.toInt()))
                holder.binding.itemClubName.text = user.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        if (user.noble_level != null && user.noble_level > 0) {
            // noble_level is 1-based. For example, level 3 uses imageNoble[2].
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // Listeners are replaced on every bind and capture this position's user and in_room, so a
        // recycled holder always acts on the item it currently shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", user.uid)
            context.startActivity(intent)
        }

        holder.binding.itemBtn.setOnClickListener {
            // This repeats the bind-time in_room check against the captured value, so the button's
            // action matches the label set above.
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, user.uid)
            } else {
                NIMManger.startActivity(context, user.uid, user.nickname, user.avatar)
            }
        }

        // When the user is in a room, the avatar behaves like the button. Otherwise it behaves
        // like a row tap.
        holder.binding.itemAvatar.setOnClickListener {
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, user.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", user.uid)
                context.startActivity(intent)
            }
        }
    }
}
