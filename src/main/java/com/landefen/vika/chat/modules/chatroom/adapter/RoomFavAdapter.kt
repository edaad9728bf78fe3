/*
 * Binds followed users into rows that show gender, noble badge, avatar, room or live status, a
 * club or guard badge and an action button. Room state comes from in_room, a numeric string where
 * empty or zero means the user is not in a room. When the user is in a room, is_live chooses
 * between a static room icon and a live animation. The button and the avatar act on the same
 * state: they enter the room when the user is in one and otherwise open a chat or the homepage.
 * clear and addAll change the owned list with full refreshes.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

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
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.fragment.RoomFavFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomFavListBinding

class RoomFavAdapter(private val context: Context, private val roomFavFragment: RoomFavFragment) :
    RecyclerView.Adapter<RoomFavAdapter.ViewHolder>() {

    private val mDatas: MutableList<FavListData.FavListBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRoomFavListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDatas.size

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. Otherwise items are appended, not replaced.
     */
    fun addAll(list: List<FavListData.FavListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // A gender of 2 picks icon_grzy_nv, and every other value, including 0, falls back to
        // icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        // noble_level is 1-based into ImageRes.imageNoble, so level 1 uses index 0. Levels must
        // stay within the array's length.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.sign
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)

        // These locals are captured by the click listeners below, so the taps act on the same
        // values this bind displayed.
        val inRoom = bean.in_room
        val isLive = bean.is_live
        // in_room is a numeric string. Null, empty or "0" means not in a room; any other
        // non-numeric text throws on toLong().
        if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // An empty or 0 is_live means the user is in a room but not live, so a static icon
            // shows. The icon is fangjian when the room number equals the user's uid and gensui
            // otherwise.
            if (isLive.isNullOrEmpty() || isLive.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(
                    if (inRoom.toLong() == bean.uid) {
                        R.drawable.fangjian
                    } else {
                        R.drawable.gensui
                    }
                )
            } else {
                // The live state swaps the static icon for an animation loaded from the
                // living_white_ani.webp asset.
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
        }

        // The button style is chosen in priority order. When RoomManager.isAnchor() is true and
        // both button_text and button_link are set, the button uses the supplied text and is
        // enabled only when button_click is exactly "1". Otherwise, a user not in a room gets an
        // outlined chat button, and a user in a room gets a filled enter button. The click handler
        // below repeats the same order so that the label and the action match.
        if (RoomManager.isAnchor() && !bean.button_text.isNullOrEmpty() && !bean.button_link.isNullOrEmpty()) {
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = bean.button_text
            holder.binding.itemBtn.isEnabled = TextUtils.equals(bean.button_click, "1")
        } else if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
            holder.binding.itemBtn.isEnabled = true
        } else {
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
            holder.binding.itemBtn.isEnabled = true
        }

        // Without a club name, all club and guard views are hidden. With in_club_ward above 0, the
        // guard image replaces the club badge, using index ward minus 1 into ImageRes.protectBg.
        // In that case level and name are joined with a space, so level "3" and name "A" give "3
        // A".
        if (bean.in_club_name.isNullOrEmpty()) {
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
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = "${bean.in_club_level} ${bean.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string that is converted with toInt for the background and
                // colour lookups, so it must hold an integer.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        }

        holder.binding.itemLastOnline.text = bean.last_online_at_text

        // Listeners are set again on every bind so that a recycled view captures this row's bean
        // and not the one it showed before.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        // An avatar tap opens the homepage when the user is not in a room. Otherwise it enters the
        // user's room, passing in_room and the uid.
        holder.binding.itemAvatar.setOnClickListener {
            if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, inRoom, bean.uid)
            }
        }

        // Follows the same branch order used to style the button above: first the supplied link
        // through RoomFavFragment.requestBtn, then a private chat, then entering the room.
        holder.binding.itemBtn.setOnClickListener {
            if (RoomManager.isAnchor() && !bean.button_text.isNullOrEmpty() && !bean.button_link.isNullOrEmpty()) {
                roomFavFragment.requestBtn(bean.button_link, bean.uid)
            } else if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
                NIMManger.startActivity(context, bean.uid, bean.nickname, bean.avatar)
            } else {
                RoomHelper.enterRoom(context, inRoom, bean.uid)
            }
        }

    }

    class ViewHolder(itemBinding: ItemRoomFavListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomFavListBinding = itemBinding
    }
}
