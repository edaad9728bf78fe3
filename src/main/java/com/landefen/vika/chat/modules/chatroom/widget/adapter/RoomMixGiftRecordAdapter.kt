/*
 * Shows gift records in a RecyclerView. Each row carries the sender's profile badges and two
 * nested lists: the gifts in select_gift_arr, shown through RoomMixGiftRecordAdapter2, and the
 * gifts in up_gift_arr, shown through RoomMixGiftRecordAdapter3. Callers fill rows with addAll,
 * which only appends, and empty them with clear. Each ViewHolder builds its two nested adapters
 * once. onBindViewHolder casts them back and refills them for the row it is binding. Tapping a row
 * opens HomepageActivity; tapping the avatar either enters the user's room or opens that same
 * profile page.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.GiftUpData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomMixGiftRecordBinding
import kotlin.math.abs

class RoomMixGiftRecordAdapter(private val context: Context) : RecyclerView.Adapter<RoomMixGiftRecordAdapter.ViewHolder>() {
    /**
     * Recycled holders keep the nested adapters built in init, and onBindViewHolder casts them
     * back to RoomMixGiftRecordAdapter2 and RoomMixGiftRecordAdapter3, so these adapter types must
     * stay in step with those casts.
     */
    class ViewHolder(val binding: ItemRoomMixGiftRecordBinding, context: Context) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sendRecyclerView.adapter = RoomMixGiftRecordAdapter2(context)
            // The cast is nullable because a RecyclerView may have no item animator. When one
            // exists, turning off change animations makes changed items rebind in place without a
            // cross-fade.
            val itemAnimator = binding.sendRecyclerView.itemAnimator as SimpleItemAnimator?
            if (itemAnimator != null) {
                itemAnimator.supportsChangeAnimations = false
                itemAnimator.changeDuration = 0
            }
            // Fixed size tells RecyclerView that content changes in the adapter do not change the
            // view's own size, so updates skip a full layout request.
            binding.sendRecyclerView.setHasFixedSize(true)
            binding.awardRecyclerView.adapter = RoomMixGiftRecordAdapter3(context)
            val itemAnimator2 = binding.awardRecyclerView.itemAnimator as SimpleItemAnimator?
            if (itemAnimator2 != null) {
                itemAnimator2.supportsChangeAnimations = false
                itemAnimator2.changeDuration = 0
            }
            binding.awardRecyclerView.setHasFixedSize(true)
        }
    }

    /**
     * Rows in display order. They grow only through addAll and are emptied only by clear.
     */
    private val mDatas: MutableList<GiftUpData> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomMixGiftRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Notifies only when something was actually removed, so clearing an empty list triggers no
     * refresh.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends only the items the list does not already contain, judged by equals. A duplicate
     * inside datas is added once, because the first copy is already present when the second is
     * checked. Example: rows [A, B] plus datas [B, C, C] gives [A, B, C] and
     * notifyItemRangeInserted(2, 1). Null input, or input that is all duplicates, sends no
     * notification.
     */
    fun addAll(datas: List<GiftUpData>?) {
        val size = mDatas.size
        if (datas != null) {
            for (data in datas) {
                if (!mDatas.contains(data)) {
                    mDatas.add(data)
                }
            }
        }

        if (size != mDatas.size) {
            notifyItemRangeInserted(size, abs(mDatas.size - size))
        }
    }

    /**
     * Holders are reused, so every branch below sets the visibility of each view it touches, which
     * clears the state left over from an earlier row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val created_by_arr = data.created_by_arr
        created_by_arr.let {
            // gender 2 gets icon_grzy_nv; any other value gets icon_grzy_nan.
            if (it.gender == 2) {
                holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
            } else {
                holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
            }
            holder.binding.itemNickname.text = it.nickname
            holder.binding.itemTime.text = data.created_at_text
            ImageUtils.setAvatarFrame(it.avatar_frame, it.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
            ImageUtil.loadImage(holder.binding.itemAvatar, it.avatar, false, true, 0f)

            val inRoom = it.in_room
            val isLive = it.is_live
            // in_room counts as set when it is non-empty and parses to a non-zero Long; only then
            // is the room badge shown.
            if (!TextUtils.isEmpty(inRoom) && inRoom!!.toLong() != 0L) {
                holder.binding.itemLivingText.visibility = View.VISIBLE
                holder.binding.itemLivingBg.visibility = View.VISIBLE
                // A non-zero is_live shows the animated webp and the rank_item_living text.
                // Otherwise a static image is shown: fangjian when the room id equals the user's
                // own uid, gensui when it does not. Example: uid 500 with in_room "500" gives
                // fangjian; with in_room "731" it gives gensui.
                if (isLive != null && !TextUtils.isEmpty(isLive) && isLive.toInt() != 0) {
                    holder.binding.itemLivingImage.visibility = View.GONE
                    holder.binding.itemLivingAni.visibility = View.VISIBLE
                    OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                    holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
                } else {
                    holder.binding.itemLivingImage.visibility = View.VISIBLE
                    holder.binding.itemLivingAni.visibility = View.GONE
                    holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                    holder.binding.itemLivingImage.setImageResource(if (inRoom.toLong() == it.uid) R.drawable.fangjian else R.drawable.gensui)
                }
            } else {
                holder.binding.itemLivingText.visibility = View.GONE
                holder.binding.itemLivingBg.visibility = View.GONE
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.GONE
            }
            // 公会数据
            if (!TextUtils.isEmpty(it.in_club_name)) {
                // A positive in_club_ward replaces the club badge with a protect badge taken from
                // ImageRes.protectBg at index ward − 1, so ward 1 uses element 0. Its text is the
                // level and the name joined by a space.
                if (it.in_club_ward > 0) {
                    holder.binding.itemClubBg.visibility = View.GONE
                    holder.binding.itemClubLevel.visibility = View.GONE
                    holder.binding.itemClubName.visibility = View.GONE
                    holder.binding.itemProtect.visibility = View.VISIBLE
                    holder.binding.itemProtectText.visibility = View.VISIBLE
                    holder.binding.itemProtect.setImageResource(ImageRes.protectBg[it.in_club_ward - 1])
                    holder.binding.itemProtectText.text = "${it.in_club_level} ${it.in_club_name}"
                } else {
                    holder.binding.itemProtect.visibility = View.GONE
                    holder.binding.itemProtectText.visibility = View.GONE
                    holder.binding.itemClubBg.visibility = View.VISIBLE
                    holder.binding.itemClubLevel.visibility = View.VISIBLE
                    holder.binding.itemClubName.visibility = View.VISIBLE
                    // in_club_level is parsed as an Int here to pick the background and the text
                    // colour, and is also shown unchanged as text.
                    holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(Integer.parseInt(it.in_club_level)))
                    holder.binding.itemClubLevel.text = it.in_club_level
                    holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(Integer.parseInt(it.in_club_level)))
                    holder.binding.itemClubName.text = it.in_club_name
                }
            } else {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
            }
            //贵族数据
            if (it.noble_level > 0) {
                // noble_level n maps to imageNoble[n − 1]. A level of 0 or below hides the badge.
                holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[it.noble_level - 1])
                holder.binding.itemNoble.visibility = View.VISIBLE
            } else {
                holder.binding.itemNoble.visibility = View.GONE
            }

            // The nested addAll clears before it adds, so rebinding a recycled holder replaces the
            // previous row's gifts rather than adding to them.
            if (!data.select_gift_arr.isNullOrEmpty()) {
                holder.binding.sendRecyclerView.visibility = View.VISIBLE
                val roomMixGiftRecordAdapter2 = holder.binding.sendRecyclerView.adapter as RoomMixGiftRecordAdapter2
                roomMixGiftRecordAdapter2.addAll(data.select_gift_arr)
            } else {
                holder.binding.sendRecyclerView.visibility = View.GONE
            }

            if (!data.up_gift_arr.isNullOrEmpty()) {
                holder.binding.awardRecyclerView.visibility = View.VISIBLE
                val roomMixGiftRecordAdapter3 = holder.binding.awardRecyclerView.adapter as RoomMixGiftRecordAdapter3
                roomMixGiftRecordAdapter3.addAll(data.up_gift_arr)
            } else {
                holder.binding.awardRecyclerView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(data.up_gift_text)) {
                holder.binding.awardText.visibility = View.VISIBLE
                holder.binding.awardText.text = data.up_gift_text
            } else {
                holder.binding.awardText.visibility = View.GONE
            }

            val safe = data.safe
            // The safe marker shows only when safe is exactly 1.
            holder.binding.itemSafe.visibility = if (safe != 1) View.GONE else View.VISIBLE

            // Both listeners capture this row's created_by_arr, so clicks act on the user shown in
            // the row.
            holder.itemView.setOnClickListener {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", created_by_arr.uid)
                context.startActivity(intent)
            }

            holder.binding.itemAvatar.setOnClickListener {
                // This repeats the in_room test from the badge logic, using the value captured at
                // bind time. A room id leads to RoomHelper.enterRoom with that id and the uid;
                // otherwise the profile page opens.
                if (inRoom != null && !TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                    RoomHelper.enterRoom(context, inRoom, created_by_arr.uid)
                } else {
                    val profileIntent = Intent(context, HomepageActivity::class.java)
                    profileIntent.putExtra("uid", created_by_arr.uid)
                    context.startActivity(profileIntent)
                }
            }
        }
    }
}
