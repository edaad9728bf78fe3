/*
 * Shows the users in a search "viewed" list as RecyclerView rows, one RoomHistoryBean per row.
 * Each row shows gender, nickname, sign, avatar and frame, room or live status, club badge, noble
 * icon and last-online text. Callers feed rows through addAll, which appends only entries not
 * already held, and empty the list with clear. Each bind rewrites every view it touches, because
 * holders are recycled. The bean's in_room value decides the action button's style and what taps
 * on the button and avatar do.
 */
package com.landefen.vika.chat.modules.search.adapter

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
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.RoomHistoryData.RoomHistoryBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.SearchViewedItemBinding
import kotlin.math.abs

/**
 * The context supplies strings and colors, and every activity launched from a row is started from
 * it.
 */
class SearchViewedAdapter(private val context:Context): RecyclerView.Adapter<SearchViewedAdapter.ViewHolder>() {

    /**
     * Backing list for all rows. Only clear and addAll change it, so every change goes through
     * them and is paired with a notify call.
     */
    private  val mDatas : MutableList<RoomHistoryBean> = ArrayList<RoomHistoryBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: SearchViewedItemBinding = SearchViewedItemBinding.inflate(inflater,parent, false)
        return ViewHolder(itemBinding)
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Duplicates are found with contains, so they are judged by the bean's equals; a repeat inside
     * the incoming list is also skipped once its first copy is added. Example: 3 held beans and an
     * incoming list of 4 with one already held gives size 3 and a new size of 6, so
     * notifyItemRangeInserted(3, 3) runs.
     */
    fun addAll(list: List<RoomHistoryBean>) {
        val size = mDatas.size
        for (bean in list) {
            if(!mDatas.contains(bean)) {
                mDatas.add(bean)
            }
        }
        // The list only grows here, so a changed size means new rows were appended at the end;
        // when nothing was added, no notify is sent.
        if (size != mDatas.size) {
            notifyItemRangeInserted(size, abs(mDatas.size - size))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]

        // A gender of 2 picks one drawable, and any other value, 0 included, picks the other.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        holder.binding.itemNickname.text = bean.nickname

        holder.binding.itemSign.text = bean.getSign()

        ImageUtils.setAvatarFrame(bean.avatar_frame, bean.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true)


        val in_room = bean.in_room
        val is_live = bean.is_live
        // A null, empty or zero in_room means the user is not in a room. The row then hides all
        // four live indicators and styles the button for chat. The same test is repeated in the
        // tap listeners below, so changing the rule means changing all three places.
        if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn!!.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn!!.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn!!.text = context.resources.getString(R.string.room_msg_chat_list)
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // The user is in a room. An is_live that is null, empty or 0 shows a static image; any
            // other value shows the animated webp instead.
            if (is_live == null || TextUtils.isEmpty(is_live) || is_live.toInt() == 0) { // 在房 不直播
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // One drawable is used when the room id equals the user's own uid, and another for
                // any other room.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong()==bean.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {//在房直播
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
            holder.binding.itemBtn!!.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn!!.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn!!.text = context.resources.getString(R.string.room_enter_in)
        }

        // The club views appear only when there is a club name. The level string is parsed to an
        // int to choose the background and text color, and is also shown as text.
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            holder.binding.itemClubBg.setVisibility(View.VISIBLE)
            holder.binding.itemClubLevel.setVisibility(View.VISIBLE)
            holder.binding.itemClubName.setVisibility(View.VISIBLE)

            holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
            holder.binding.itemClubLevel.setText(bean.in_club_level)
            holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
            holder.binding.itemClubName.setText(bean.in_club_name)
        } else {
            holder.binding.itemClubBg.setVisibility(View.GONE)
            holder.binding.itemClubLevel.setVisibility(View.GONE)
            holder.binding.itemClubName.setVisibility(View.GONE)
        }

        val noble_level = bean.noble_level
        // noble_level is 1-based and imageNoble is 0-based, so level 1 shows imageNoble[0]. A
        // level of 0 or less hides the icon.
        if (noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.setVisibility(View.VISIBLE)
        } else {
            holder.binding.itemNoble.setVisibility(View.GONE)
        }

        // A tap anywhere on the row opens the user's homepage, passing the uid under the "uid"
        // extra.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        // The listener captures this bind's in_room. When the user is not in a room, it hides the
        // soft keyboard and opens a chat through NIMManger; otherwise it enters the room through
        // RoomHelper.
        holder.binding.itemBtn.setOnClickListener {
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                holder.binding.itemBtn.hideSoftIInput()
                NIMManger.startActivity(context, bean.uid, bean.nickname, bean.avatar)
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }

        // The avatar takes the same room test, but opens the homepage instead of a chat when the
        // user is not in a room.
        holder.binding.itemAvatar.setOnClickListener {
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }

        var distanceText = bean.last_online_at_text
        // A null or empty last_online_at_text hides the line completely rather than showing blank
        // text.
        if(distanceText.isNullOrEmpty()) {
            holder.binding.itemDistance.visibility = View.GONE
        } else {
            holder.binding.itemDistance.text = bean.last_online_at_text
            holder.binding.itemDistance.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The holder only keeps the binding, so binds reach each child view without findViewById.
     */
    class ViewHolder(itemBinding: SearchViewedItemBinding): RecyclerView.ViewHolder(itemBinding.root) {
        val binding: SearchViewedItemBinding = itemBinding
    }
}
