/*
 * Binds Event records to RecyclerView rows, filling each row with the creator's profile, room
 * state, club badge, time and content text. Records enter only through addAll and leave only
 * through clear, and both redraw the whole list. onBindViewHolder reads the record at the given
 * position and uses one test, a non-empty, nonzero in_room, for the live badge, the button style
 * and the tap routing of avatar and button. Rows are reused, so each branch sets the visibility of
 * every view it touches in both cases.
 */
package com.landefen.vika.chat.modules.rank.adapter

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
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.EventListData.Event
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemEventBinding

class EventAdapter(private val context: Context) : RecyclerView.Adapter<EventAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by clear and addAll, each followed by
     * notifyDataSetChanged so getItemCount and the bound rows stay in step.
     */
    private val mDatas: MutableList<Event> = ArrayList()

    class ViewHolder(itemBinding: ItemEventBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemEventBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val mBinding: ItemEventBinding =  ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so a full refresh needs clear() first; a null list is ignored
     * and nothing is redrawn.
     */
    fun addAll(list: List<Event>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData: Event = mDatas[position]
        val user = mData.created_by_arr

        // Only gender 2 shows the icon; every other value hides it, which also resets a reused
        // row.
        if (user.gender == 2) {
            holder.binding.itemSex.visibility = View.VISIBLE
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.visibility = View.GONE
        }

        // noble_level is 1-based against the array, so level 3 reads imageNoble[2].
        if (user.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(
                ImageRes.imageNoble[user.noble_level.toInt() - 1]
            )
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = user.nickname
        holder.binding.itemSign.text = user.sign
        ImageUtil.loadImage(
            holder.binding.itemAvatar,
            user.avatar,
            false,
            true,
            0f
        )

        val room_id = user.in_room
        val is_live = user.is_live
        // Room id is a numeric string, and "0" means not in a room. A non-numeric value makes
        // toLong() throw here.
        if (room_id  != null && !TextUtils.isEmpty(room_id) && room_id.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A nonzero is_live shows the animation and the living text; otherwise the row shows
            // the static icon with the rooming text.
            if (is_live != null && !TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // Compares the room id with the user's own uid: room 1005 with uid 1005 picks
                // fangjian, and any other room picks gensui.
                holder.binding.itemLivingImage.setImageResource(if (room_id.toLong() == user.uid) R.drawable.fangjian else R.drawable.gensui)
            }
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
        } else {
            // Hides all four live views so a recycled row that was in a room does not keep them.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
        }

        //守护专属，无则隐藏，有则显示
        if (!TextUtils.isEmpty(user.in_club_name)) {
            // A positive in_club_ward switches from the club badge to the protect badge, indexed
            // 1-based (ward 2 reads protectBg[1]); the two view groups are always shown or hidden
            // as opposites.
            if (user.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(
                    ImageRes.protectBg[user.in_club_ward.toInt() - 1]
                )
                // Joins level and name with a space, e.g. level "5" and name "Fans" give "5 Fans".
                holder.binding.itemProtectText.text = "${user.in_club_level} ${user.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE

                // in_club_level is held as text and parsed here for the background and text
                // colour.
                holder.binding.itemClubBg.setImageResource(
                    ImageRes.getClubBg(user.in_club_level.toInt())
                )
                holder.binding.itemClubLevel.text = user.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(user.in_club_level.toInt())
                )
                holder.binding.itemClubName.text = user.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        holder.binding.itemTime.text = mData.created_at_text

        // Listeners are set again on every bind, replacing those of the record previously held by
        // this holder, and capture this bind's user and room_id.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", user.uid)
            context.startActivity(intent)
        }

        holder.binding.itemAvatar.setOnClickListener {
            // Uses the same test as the display branch, so a tap matches what the row shows.
            if (room_id != null && !TextUtils.isEmpty(room_id) && room_id.toLong() != 0L) {
                RoomHelper.enterRoom(context, room_id, user.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", user.uid)
                context.startActivity(intent)
            }
        }

        // 渲染文本
        if (mData.content != null && mData.content.isNotEmpty()) {
            // Each custom entry, in order, replaces the first remaining "[##]" marker with its
            // title, and start + 4 skips the four-character marker. For example, "A [##] B [##]"
            // with titles x and y gives "A x B y". Titles beyond the markers change nothing, and
            // markers beyond the titles stay in the text.
            var text = mData.content
            // 首先替换自定义文本，如果有的话
            if (mData.custom != null) {
                for (custom in mData.custom) {
                    val start = text!!.indexOf("[##]")
                    if (start != -1) {
                        text = text.substring(0, start) + custom.title + text.substring(start + 4)
                    }
                }
            }

            holder.binding.itemCustom.text = text
            holder.binding.itemCustom.visibility = View.VISIBLE
        } else {
            holder.binding.itemCustom.visibility = View.GONE
        }

        // 私聊按钮
        holder.binding.itemBtn.setOnClickListener {
            if (room_id != null && !TextUtils.isEmpty(room_id) && room_id.toLong() != 0L) {
                RoomHelper.enterRoom(context, room_id, user.uid)
            } else {
                NIMManger.startActivity(context, user.uid, user.nickname,user.avatar)
            }
        }
    }
}
