/*
 * Binds ClubUserListData.ClubUserListBean members into ranked rows. Each row shows a rank badge,
 * gender and noble icons, an avatar with its frame, a live or in-room marker, the last-online time
 * and club texts. addAll appends entries and clear empties the list, and both redraw every row.
 * Rows are recycled, so each branch in onBindViewHolder sets the visibility of every view it
 * touches; this keeps one member's state from showing on the next. Tapping the row opens
 * HomepageActivity for the member's uid. Tapping the avatar enters the member's room through
 * RoomHelper when in_room holds a non-zero id, and otherwise opens the same homepage.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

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
import com.landefen.vika.chat.model.ClubUserListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomClubListBinding

class RoomClubListAdapter(private val context: Context) : RecyclerView.Adapter<RoomClubListAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<ClubUserListData.ClubUserListBean>()

    class ViewHolder(itemBinding: ItemRoomClubListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomClubListBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomClubListAdapter.ViewHolder {
        val binding =
            ItemRoomClubListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
     * Null is ignored; any non-null list, even an empty one, refreshes all rows.
     */
    fun addAll(list: List<ClubUserListData.ClubUserListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RoomClubListAdapter.ViewHolder, position: Int) {
        val data = mDatas[position]

        // Alpha is reset on every bind, so each recycled row starts from the same faded rank text.
        holder.binding.itemRank.alpha = 0.3f

        holder.binding.itemRank.text = data.rank

        // Ranks are compared as strings. "1", "2" and "3" each get a badge image and their own
        // colour; any other value, including "01" or null, hides the image and uses colorFF305D.
        if (TextUtils.equals(data.rank, "1")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(data.rank, "2")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(data.rank, "3")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
        } else {
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
            holder.binding.itemRankImage.visibility = View.GONE
        }

        // Gender 2 selects icon_grzy_nv; every other value, including 0, falls through to
        // icon_grzy_nan.
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        // Noble levels start at 1 while ImageRes.imageNoble is indexed from 0, so level 1 shows
        // imageNoble[0]. A level larger than the array's size throws.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.binding.itemNickname.text = data.nickname

        holder.binding.itemSign.text = data.sign

        ImageUtils.setAvatarFrame(
            data.avatar_frame,
            data.avatar_frame_pro,
            holder.binding.itemAvatarFrame,
            holder.binding.itemAvatarBg
        )

        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, isCircle = true)

        // A null in_room or is_live becomes an empty string, so the checks below can test isEmpty
        // before converting.
        val in_room = data.in_room
            ?: ""
        val is_live = data.is_live
            ?: ""

        // A non-empty in_room must be numeric or toLong throws. "0" means the member is not in a
        // room.
        if (!TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-empty is_live must be numeric or toInt throws. Any non-zero value shows the
            // animated webp loaded from assets in place of the static image.
            if (!TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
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
                // When in_room equals the member's own uid, fangjian is shown; any other room id
                // shows gensui.
                holder.binding.itemLivingImage.setImageResource(
                    if (in_room.toLong() == data.uid)
                        R.drawable.fangjian else R.drawable.gensui
                )
            }
        } else {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }

        holder.binding.itemTime.text = data.last_online_at_text

        holder.binding.itemEndAtText.text = data.to_user_club_end_at_text

        holder.binding.itemExpText.text = data.to_user_club_exp_text

        // The listener is replaced on every bind, so a click always carries the uid of the member
        // shown now.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }

        // A positive to_user_club_ward swaps the club badge for a protect image, indexed from 1
        // like the noble icons: ward 2 picks protectBg[1]. The text then joins level and name with
        // a space, for example level "5" gives "5 " followed by the name.
        if (data.to_user_club_ward > 0) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE

            holder.binding.itemProtect.visibility = View.VISIBLE
            holder.binding.itemProtectText.visibility = View.VISIBLE

            holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.to_user_club_ward - 1])

            holder.binding.itemProtectText.text =
                data.to_user_club_level + " " + data.to_user_club_name
        } else {
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE

            holder.binding.itemClubBg.visibility = View.VISIBLE
            holder.binding.itemClubLevel.visibility = View.VISIBLE
            holder.binding.itemClubName.visibility = View.VISIBLE

            // to_user_club_level must parse as an integer here, because it feeds both the
            // background and the text colour lookups in ImageRes.
            holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.to_user_club_level.toInt()))
            holder.binding.itemClubLevel.text = data.to_user_club_level
            holder.binding.itemClubLevel.setTextColor(
                ImageRes.getClubTextColor(
                    data.to_user_club_level.toInt()
                )
            )
            holder.binding.itemClubName.text = data.to_user_club_name
        }

        // The in_room check is repeated at click time, using the in_room and uid captured in this
        // bind.
        holder.binding.itemAvatar.setOnClickListener {
            if (!TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, data.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            }
        }
    }

}
