/*
 * Lists record rows, each pairing a user with a gift. mDatas holds the rows: addAll grows it while
 * skipping duplicates, and clear empties it. Binding a row fills in the user's gender, noble
 * badge, nickname, text, avatar, room or live status, and club or guard badge, then the gift's
 * picture, name and bean cost. Tapping the row opens HomepageActivity for that user. Tapping the
 * avatar enters the user's room when in_room holds a non-zero number, and otherwise opens the same
 * homepage.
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
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.WheelHistroyData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomEggRecordBinding
import kotlin.math.abs

class RoomEggRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomEggRecordAdapter.ViewHolder>() {
    /**
     * Rows stay in insertion order, and an index into this list is the adapter position.
     */
    private val mDatas: MutableList<WheelHistroyData.ListBean>

    class ViewHolder(val binding: ItemRoomEggRecordBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomEggRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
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
     * Appends only beans that are not already present, judged by the bean's equality. Items added
     * earlier in the same call count too, so repeats inside list are also dropped. Example: with
     * 10 stored and a list of 5 where 2 are already stored, 3 are appended and
     * notifyItemRangeInserted(10, 3) runs. Only the new tail is announced, so existing rows are
     * not rebound.
     */
    fun addAll(list: List<WheelHistroyData.ListBean>?) {
        if (list != null) {
            val oldSize = mDatas.size

            for (bean in list) {
                if (!mDatas.contains(bean)) {
                    mDatas.add(bean)
                }
            }
            // No notification happens when every bean was a duplicate. Size only grows here, so
            // the difference is never negative.
            if (oldSize != mDatas.size) {
                notifyItemRangeInserted(oldSize, abs(mDatas.size - oldSize))
            }
        }
    }

    /**
     * Holders are recycled, so each branch below sets the visibility of every view it controls.
     * Leaving one out would let a badge from an earlier row show through.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eggBean = mDatas[position]

        val user = eggBean.user

        // A gender of 2 picks the female icon. Any other value, including 0, gets the male icon.
        if (user.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            //男为默认值
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // noble_level is 1-based into ImageRes.imageNoble, so level 1 uses the first entry. A
        // level of 0 or below hides the badge.
        if (user.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.setText(user.nickname)
        holder.binding.itemSign.setText(eggBean.text)

        ImageUtil.loadImage(holder.binding.itemAvatar, user.avatar, false, true)

        val RoomNo = user.in_room
        val islive = user.is_live

        //在房间或直播中的标识
        if (RoomNo != null && !TextUtils.isEmpty(RoomNo) && RoomNo.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-zero is_live, parsed as an Int, shows the animated webp and the living text in
            // place of the static icon.
            if (islive != null && !TextUtils.isEmpty(islive) && islive.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(
                    holder.binding.itemLivingAni,
                    "living_white_ani.webp"
                )
                holder.binding.itemLivingText.setText(context.resources.getString(R.string.rank_item_living))
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.setText(context.resources.getString(R.string.rank_item_rooming))
                //是否自己的房间 别人房为跟随
                holder.binding.itemLivingImage.setImageResource(if (RoomNo.toLong() == user.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        } else {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }

        ImageUtil.loadImage(holder.binding.itemGift, eggBean.pic)
        holder.binding.itemGiftName.setText(eggBean.name)
        // bean_need is substituted into the R.string.bean_need format string.
        holder.binding.itemGiftBean.setText(
            String.format(
                context.resources.getString(R.string.bean_need), eggBean.bean_need
            )
        )

        // A fresh listener is set on every bind so it captures this row's user rather than
        // whichever user the recycled holder showed before.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", user.uid)
                context.startActivity(intent)
            }
        })

        // The club area is shown only when in_club_name is non-empty. An in_club_ward above 0
        // replaces the club badge with a guard badge.
        if (!TextUtils.isEmpty(user.in_club_name)) {
            if (user.in_club_ward > 0) {
                //守护标识
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // in_club_ward is 1-based into ImageRes.protectBg. The text joins level and club
                // name with a space, for example a level of "5" gives "5 " followed by the name.
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[user.in_club_ward - 1])
                holder.binding.itemProtectText.setText(user.in_club_level + " " + user.in_club_name)
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is parsed as an Int to choose both the background and the text
                // colour from ImageRes.
                holder.binding.itemClubBg.setImageResource(
                    ImageRes.getClubBg(
                        user.in_club_level.toInt()
                    )
                )
                holder.binding.itemClubLevel.setText(user.in_club_level)
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(
                        user.in_club_level.toInt()
                    )
                )
                holder.binding.itemClubName.setText(user.in_club_name)
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // Uses the same non-zero in_room test as the status badge: the avatar leads into the room,
        // or falls back to the homepage as the row tap does.
        holder.binding.itemAvatar.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                if (RoomNo != null && !TextUtils.isEmpty(RoomNo) && RoomNo.toLong() != 0L) {
                    RoomHelper.enterRoom(context, RoomNo, user.uid)
                } else {
                    val intent = Intent(context, HomepageActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    context.startActivity(intent)
                }
            }
        })
    }

    init {
        this.mDatas = ArrayList()
    }
}
