/*
 * Shows a list of favourited users and lets the user act on each row. Each row has a gender icon,
 * a noble badge, live and wealth levels, an avatar and a room or live marker. addAll appends only
 * beans not already held, and clear empties the list. onBindViewHolder fills a row from the bean
 * at its position and wires three tap targets. The row opens HomepageActivity with the uid; the
 * avatar enters the user's room when in_room is a non-zero id and otherwise opens the same page;
 * the button hands the uid to the parent FlowerExchangeBeanFragment.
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
import com.landefen.vika.R
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.FlowerExchangeBeanFavFragment
import com.landefen.vika.chat.modules.me.fragment.FlowerExchangeBeanFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemFlowerRechargeFavBinding
import kotlin.math.abs

/**
 * The fragment is kept so the item button can reach its parent fragment, and the context is used
 * for string resources and for starting activities.
 */
class FlowerExchangeBeanFavAdapter(
    private val context: Context,
    private val fragment: FlowerExchangeBeanFavFragment
) :
    RecyclerView.Adapter<FlowerExchangeBeanFavAdapter.ViewHolder>() {
    /**
     * Rows in display order, read directly by getItemCount and onBindViewHolder, so changes go
     * through clear and addAll to keep the notifications in step.
     */
    private val mDatas: MutableList<FavListData.FavListBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFlowerRechargeFavBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * No removal range is tracked, so emptying the list calls for a full refresh.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }


    fun addAll(list: List<FavListData.FavListBean>) {
        // The old size marks where the new tail starts. With 10 rows and a list of 5 where 2 are
        // already present, the list grows to 13 and notifyItemRangeInserted(10, 3) is sent.
        val last = mDatas.size
        for (bean in list) {
            // The equality of FavListBean decides what counts as the same user, and each check
            // scans the whole list.
            if (!mDatas.contains(bean)) {
                mDatas.add(bean)
            }
        }
        // An empty or fully duplicate list adds nothing, so no insert is announced.
        if (last != mDatas.size) {
            notifyItemRangeInserted(last, abs(mDatas.size - last))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // 2 女
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // noble_level is 1-based: level 1 picks imageNoble[0] and level 3 picks imageNoble[2],
        // while zero or below hides the badge.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.sign
        val sendLevel = bean.live_level
        val userLevel = bean.wealth_level
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, sendLevel)
        UserUtils.userLevel(holder.binding.itemUserLevel, userLevel)
        // Visibility is set on both branches so a recycled holder doesn't keep a badge from a
        // previous row.
        holder.binding.itemUserLiveLevel.visibility =
            if (sendLevel == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (userLevel == 0) View.GONE else View.VISIBLE
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)
        val inRoom = bean.in_room
        val isLive = bean.is_live
        // in_room is a numeric string room id, and an empty value or zero means no room, so all
        // four living views are hidden.
        if (TextUtils.isEmpty(inRoom) || inRoom!!.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A user in a room who is not live gets a static icon with the rooming text, and a
            // live user gets the animated webp with the living text.
            if (isLive == null || TextUtils.isEmpty(isLive) || isLive.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_rooming)
                // A room id equal to the user's own uid gets a different icon than a room with any
                // other id.
                holder.binding.itemLivingImage.setImageResource(
                    if (inRoom.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui
                )
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_living)
            }
        }
        // Listeners are reassigned on every bind so a recycled holder acts on its current bean.
        holder.itemView.setOnClickListener { view ->
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        // This repeats the in-room test: a non-empty, non-zero id enters that room with the user's
        // uid, and anything else falls back to the profile page.
        holder.binding.itemAvatar.setOnClickListener { view ->
            if (inRoom != null && !TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                RoomHelper.enterRoom(context, inRoom, bean.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            }
        }
        // The tap only has an effect when the owning fragment is nested in a
        // FlowerExchangeBeanFragment.
        holder.binding.itemBtn.setOnClickListener { view ->
            if (fragment.parentFragment is FlowerExchangeBeanFragment) {
                val flowerExchangeBeanFragment =
                    fragment.parentFragment as FlowerExchangeBeanFragment
                flowerExchangeBeanFragment.showOtherFragment(bean.uid)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(val binding: ItemFlowerRechargeFavBinding) :
        RecyclerView.ViewHolder(binding.root)
}
