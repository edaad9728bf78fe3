/*
 * Shows a list of followed users in a RecyclerView. Each row's badges, room or live status and
 * action button come from one FavListData.FavListBean. Rows are appended without duplicates
 * through addAll and emptied through clear, and notifyType flips the mode between ADMIN and NORMAL
 * and redraws every row. In NORMAL mode the row button opens a confirmation dialog whose confirm
 * callback runs deleteUser. That sends a network request and drops the row only when the response
 * decodes to a non-null result. In ADMIN mode the same button enters the user's room or opens a
 * chat.
 */
package com.landefen.vika.chat.modules.index.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes.getClubBg
import com.landefen.utils.ImageRes.getClubTextColor
import com.landefen.utils.ImageRes.imageNoble
import com.landefen.utils.ImageRes.protectBg
import com.landefen.utils.ImageUtils.setAvatarFrame
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemIndexFavBinding
import com.android.volley.toolbox.JsonObjectRequest

import kotlin.math.abs

class IndexFavAdapter(private val context: Context) : RecyclerView.Adapter<IndexFavAdapter.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; it is changed only by clear, addAll and
     * a successful deleteUser, each followed by a notify call.
     */
    private val mDatas = mutableListOf<FavListData.FavListBean>()
    /**
     * Starts as ADMIN and changes only through notifyType, so callers can read it but can only
     * toggle it, never set it directly.
     */
    var type = Type.ADMIN
        private set

    enum class Type {
        NORMAL,
        ADMIN
    }

    class ViewHolder(itemBinding: ItemIndexFavBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemIndexFavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Each call swaps the mode, e.g. ADMIN becomes NORMAL; a full refresh is needed because every
     * bound row's button text and button click action depend on the mode.
     */
    fun notifyType() {
        type = if (type == Type.NORMAL) Type.ADMIN else Type.NORMAL
        notifyDataSetChanged()
    }

    fun clear() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Skips any bean already present by equals, including repeats within the same list, and
     * announces only the appended tail. Example: with 10 rows and a list of 5 where 2 already
     * exist, 3 are added and notifyItemRangeInserted(10, 3) runs; if nothing is new, no
     * notification is sent.
     */
    fun addAll(list: List<FavListData.FavListBean>) {
        val currentSize = mDatas.size
        for (bean in list) {
            if (mDatas.contains(bean).not()) {
                mDatas.add(bean)
            }
        }
        if (currentSize != mDatas.size) {
            notifyItemRangeInserted(currentSize, abs(mDatas.size - currentSize))
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // Gender 2 gets icon_grzy_nv; any other value, including unexpected ones, falls back to
        // icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.sign
        setAvatarFrame(
            bean.avatar_frame, bean.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg
        )
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0f)

        // Captured here so the click listeners set below use the same room id that drove this
        // row's layout.
        val is_room = bean.in_room
        val is_live = bean.is_live

        // in_room holds a room id, with null, empty or "0" meaning not in a room. A non-numeric
        // value would throw on toLong().
        if (is_room.isNullOrEmpty() || is_room.toLong() == 0L) {
            //不在房间
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
        } else {
            //在房间
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // Inside a room, is_live null, empty or "0" shows a static image, otherwise the
            // animated asset; as with in_room, a non-numeric value would throw on toInt().
            if (is_live.isNullOrEmpty() || is_live.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // The room id is compared with the user's own uid, selecting fangjian when they
                // match and gensui when the user is in a different room.
                holder.binding.itemLivingImage.setImageResource(
                    if (is_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui
                )
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
        }

        if (bean.in_club_name.isNullOrEmpty()) {
            //不在公会
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }else{
            // A positive ward level replaces the club badge with the protect badge; levels start
            // at 1, so ward 1 uses protectBg[0]. in_club_level is text here, shown as-is and
            // parsed with toInt() only for the plain club badge's background and color.
            if (bean.in_club_ward > 0) {
                //有守护
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = bean.in_club_level.toString() + " " + bean.in_club_name
            } else {
                //没有守护
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                holder.binding.itemClubBg.setImageResource(getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        }

        // noble_level is 1-based into imageNoble, e.g. level 3 shows imageNoble[2]; zero or below
        // hides the badge.
        if (bean.noble_level > 0){
            holder.binding.itemNoble.setImageResource(imageNoble[bean.noble_level-1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        }else{
            holder.binding.itemNoble.visibility = View.GONE
        }

        // Listeners are reassigned on every bind, so a recycled holder never keeps the previous
        // bean's handler.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        holder.binding.itemBtn.setOnClickListener {
            // type is read at click time rather than bind time, though notifyType rebinds every
            // row anyway.
            if (type == Type.NORMAL) {
                // The dialog needs a FragmentManager, so in NORMAL mode a context that is not an
                // AppCompatActivity makes the button do nothing.
                if ((context is AppCompatActivity).not()) return@setOnClickListener
                val dialog = ConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("uid", bean.uid.toString())
                        putString("title", "是否移除关注的人？")
                        putString("tips", "你将不再关注对方")
                        putString("confirm", "移除")
                    }
                }
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ConfirmDialog")
                // The listener is attached after show; confirming runs deleteUser for this row's
                // bean.
                dialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                    override fun onclick() {
                        deleteUser(bean)
                    }

                })
                return@setOnClickListener
            }
            // Same room test as the layout above, so a row styled as in a room enters it and any
            // other row opens a chat with the user.
            if (!is_room.isNullOrEmpty() && is_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, is_room, bean.uid,)
            } else {
                NIMManger.startActivity(context, bean.uid, bean.nickname, bean.avatar)
            }
        }

        // The avatar prefers entering the room; when the user is in no room it opens the profile
        // page, like a tap on the whole row.
        holder.binding.itemAvatar.setOnClickListener {
            if (!is_room.isNullOrEmpty() && is_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, is_room, bean.uid,)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            }
        }
        holder.binding.itemDistance.text = bean.last_online_at_text
        // Runs after the room styling so that in NORMAL mode the button's text, background and
        // color are overwritten with the removal style whatever the room state.
        if (type == Type.NORMAL) {
            holder.binding.itemBtn.text = context.resources.getString(R.string.remove_number)
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteUser(data: FavListData.FavListBean) {
        // The query fragment carries the target uid for the URL builder.
        val postadd = "&to_uid=${data.uid}"
        val mUrl = ApiUtils.getApiUserFavDelete(postadd)
        // With a null body, Volley sends this JsonObjectRequest as a GET.
        val stringRequest =
            JsonObjectRequest(mUrl, null, { response ->
                try {
                    val msgItem = MySingleton.decodeJson(context, response)
                    // The row is removed only when decodeJson returns an item; a null result, a
                    // thrown exception or a network error (whose listener is empty) leaves the
                    // list unchanged.
                    if (msgItem != null) {
                        mDatas.remove(data)
                        // A full refresh is used because the removed row's position is not looked
                        // up.
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { _ ->

            })
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        // If the shared queue is null the request is never sent, so the row stays.
        MySingleton.requestQueue?.add(stringRequest)
    }

}
