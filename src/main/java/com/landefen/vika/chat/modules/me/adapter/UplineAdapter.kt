/*
 * Shows a list of DownlineMake entries as rows with gender, nickname, a percentage bar, level
 * badges, room or live status, a club or guard badge and a noble badge. Rows arrive through
 * addAll, which appends only entries not already held and reports the inserted range, or are
 * dropped together through clear. onBindViewHolder maps one entry onto a recycled ViewHolder, so
 * every branch sets each view's visibility both ways. Whether in_room holds a nonzero id decides
 * the button text and style, and also where the button and avatar taps lead.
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
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.DownlineMake
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemUplineBinding
import java.util.ArrayList

class UplineAdapter(private val context: Context) :
    RecyclerView.Adapter<UplineAdapter.ViewHolder>() {
    /**
     * Backing list for the rows, changed only by clear and addAll so the adapter notifications
     * stay in step with it.
     */
    private val mDatas: MutableList<DownlineMake> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemUplineBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends in order, skipping entries already present by DownlineMake equality, including
     * repeats within the same list; e.g. 3 held plus 4 given with 1 repeat gives start 3, size 6,
     * notifyItemRangeInserted(3, 3).
     */
    fun addAll(list: List<DownlineMake>) {
        val start = mDatas.size
        for (data in list) {
            if (!mDatas.contains(data)) {
                mDatas.add(data)
            }
        }
        // Nothing new was added, so no notification is sent.
        if (start != mDatas.size) {
            notifyItemRangeInserted(start, Math.abs(mDatas.size - start))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.setText(data.nickname)
        holder.binding.itemSign.setText(data.downline_make_score_text)
        // Only the integer part of the percent string drives the bar, e.g. "45.6" splits to "45"
        // and gives 45; a part before the dot that is not an integer makes toInt throw.
        var progress = 0
        if (data.downline_make_percent != null) {
            // integer part of the percentage
            progress = data.downline_make_percent!!.split(".").toTypedArray()[0].toInt()
        }
        // Zero covers a null percent and values like "0.9", which truncate to 0; the bar and its
        // text are then hidden and the avatar background shown instead.
        if (progress == 0) {
            holder.binding.itemProgressText.visibility = View.GONE
            holder.binding.itemProgress.visibility = View.GONE
            holder.binding.itemAvatarBg.visibility = View.VISIBLE
        } else {
            holder.binding.itemProgressText.visibility = View.VISIBLE
            holder.binding.itemProgress.visibility = View.VISIBLE
            holder.binding.itemAvatarBg.visibility = View.GONE
            // The label keeps the full string, so "45.6" shows "45.6%" while the bar gets 45.
            holder.binding.itemProgressText.setText(data.downline_make_percent + "%")
            holder.binding.itemProgress.setProgress(progress)
        }
        val userLiveLevel = data.live_level
        val userLevel = data.wealth_level
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, userLiveLevel)
        UserUtils.userLevel(holder.binding.itemUserLevel, userLevel)
        // UserUtils is still called for level 0, but the badge is then hidden.
        holder.binding.itemUserLiveLevel.visibility =
                if (userLiveLevel == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (userLevel == 0) View.GONE else View.VISIBLE
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, isCircle = true)
        // An empty, null or "0" in_room means the user is in no room, so the living views are
        // hidden and the button offers chat; any other value must parse as a Long.
        if (TextUtils.isEmpty(data.in_room) || data.in_room!!
                        .toLong() == 0L
        ) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(
                    R.drawable.shape_radius_100_stroke_1_miancolor
            )
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.setText(context.resources
                    .getString(R.string.room_msg_chat_list))
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // In a room but not live (is_live empty or 0) gives a static icon; it is the own-room
            // image when the room id equals the user's uid, and the other image otherwise.
            if (TextUtils.isEmpty(data.is_live) || data.is_live!!
                            .toInt() == 0
            ) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText
                        .setText(context.resources.getString(R.string.rank_item_rooming))
                holder.binding.itemLivingImage.setImageResource(
                        if (data.in_room!!.toLong() == data.uid) {
                            R.drawable.fangjian
                        } else {
                            R.drawable.gensui
                        }
                )
            } else {
                // Live users get the animated asset in place of the static icon.
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(
                        holder.binding.itemLivingAni,
                        "living_white_ani.webp"
                )
                holder.binding.itemLivingText
                        .setText(context.resources.getString(R.string.rank_item_living))
            }
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.setText(context.resources.getString(R.string.room_enter_in))
        }
        // A club name is required for any club badge; a positive in_club_ward switches to the
        // guard style instead of the plain club style.
        if (!TextUtils.isEmpty(data.in_club_name)) {
            if (data.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // Ward is 1-based, so ward 1 picks protectBg[0].
                holder.binding.itemProtect
                        .setImageResource(ImageRes.protectBg[data.in_club_ward - 1])
                holder.binding.itemProtectText
                        .setText(data.in_club_level.toString() + " " + data.in_club_name)
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // The club level text is parsed to pick both the background and the text colour,
                // so it must be an integer string.
                holder.binding.itemClubBg
                        .setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                holder.binding.itemClubLevel.setText(data.in_club_level)
                holder.binding.itemClubLevel
                        .setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                holder.binding.itemClubName.setText(data.in_club_name)
            }
        } else {
            // No club name hides both badge styles.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }
        // Noble level is 1-based into imageNoble, e.g. level 1 picks index 0.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        // Listeners are set again on every bind so they capture this position's entry, not one
        // left over from an earlier use of the recycled holder.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }
        // Uses the same in_room test as the button styling above, so a "chat" button opens a chat
        // with the user and an "enter" button joins their room.
        holder.binding.itemBtn.setOnClickListener {
            if (TextUtils.isEmpty(data.in_room) || data.in_room!!
                            .toLong() == 0L
            ) {
                NIMManger.startActivity(context, data.uid, data.nickname, data.avatar)
            } else {
                RoomHelper.enterRoom(context, data.in_room!!, data.uid)
            }
        }
        // Unlike the row tap, which always opens the homepage, the avatar joins the user's room
        // when they are in one.
        holder.binding.itemAvatar.setOnClickListener {
            if (TextUtils.isEmpty(data.in_room) || data.in_room!!
                            .toLong() == 0L
            ) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, data.in_room!!, data.uid)
            }
        }
        // Shows the entry's downline_make_end_at_text in the distance view.
        holder.binding.itemDistance.setText(data.downline_make_end_at_text)
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches views without lookups.
     */
    class ViewHolder(val binding: ItemUplineBinding) : RecyclerView.ViewHolder(binding.root)
}
