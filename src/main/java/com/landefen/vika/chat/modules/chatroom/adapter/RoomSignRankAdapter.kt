/*
 * Adapter for a check-in ranking list that keeps CheckInList rows in memory and binds each one to
 * an ItemRoomSignRankBinding row. The owner fills it through clear and addAll. onBindViewHolder
 * maps each row's room_data onto the profile, club, noble and room-status views, and maps the
 * entry's own fields onto the streak and ticket texts. Taps open the user's homepage or enter
 * their room. The add-sign button opens a confirm dialog whose yes callback calls addSign, and a
 * successful request refreshes the owning RoomSignRankFragment.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.CheckInList
import com.landefen.vika.chat.model.RoomData
import com.landefen.vika.chat.modules.chatroom.fragment.RoomAddSignDialog
import com.landefen.vika.chat.modules.chatroom.fragment.RoomSignRankFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomSignRankBinding
import com.android.volley.toolbox.JsonObjectRequest

/**
 * 签到排行榜
 */
class RoomSignRankAdapter(
    private val context: Context,
    private val fragment: RoomSignRankFragment
) : RecyclerView.Adapter<RoomSignRankAdapter.ViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; it changes only through clear and
     * addAll, and each of them notifies the adapter itself.
     */
    private val mDatas = mutableListOf<CheckInList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRoomSignRankBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Every position is removed, so the whole data set is reported as changed.
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rows and notifies only the new range, which starts at the old size. For example, 10
     * rows plus 5 gives notifyItemRangeInserted(10, 5). An empty list leaves s equal to e, so
     * nothing is notified.
     */
    fun addAll(list: List<CheckInList>) {
        val s = mDatas.size
        mDatas.addAll(list)
        val e = mDatas.size
        if (s != e)
            notifyItemRangeInserted(s, kotlin.math.abs(e - s))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val roomData = data.room_data
        // A gender of 2 selects icon_grzy_nv, and every other value selects icon_grzy_nan.
        if (roomData.gender == 2) holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        else holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)

        holder.binding.itemNickname.text = roomData.nickname

        ImageUtils.setAvatarFrame(
            roomData.avatar_frame,
            roomData.avatar_frame_pro,
            holder.binding.itemAvatarFrame,
            holder.binding.itemAvatarBg
        )
        // Holders are recycled, so each branch of this block sets the visibility of all five club
        // and protect views, and no state from an earlier row survives.
        if (!TextUtils.isEmpty(roomData.in_club_name)) {
            if (roomData.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // in_club_ward is 1-based: a ward of 1 reads protectBg[0]. A ward larger than the
                // array throws.
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[roomData.in_club_ward - 1])
                holder.binding.itemProtectText.text =
                    "${roomData.in_club_level} ${roomData.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string here and is parsed with toInt, so a non-numeric level
                // throws during binding.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(roomData.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = roomData.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(roomData.in_club_level.toInt()))
                holder.binding.itemClubName.text = roomData.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // 贵族
        if (roomData.noble_level > 0) {
            // noble_level is 1-based in the same way, so level 1 reads imageNoble[0].
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[roomData.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        ImageUtil.loadImage(holder.binding.itemAvatar, roomData.avatar, false, true, 0f)

        val inRoom = roomData.in_room // 房间ID
        val isLive = roomData.is_live  // 是否直播
        // An empty in_room or "0" means not in a room. Any other value must be numeric, because
        // toLong parses it.
        if (TextUtils.isEmpty(inRoom) || (inRoom != null && inRoom.toLong() == 0L)) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-empty is_live that parses to a non-zero Int shows the animated living badge.
            // Empty, null or "0" falls back to the static room icon.
            if (isLive != null && !TextUtils.isEmpty(isLive) && isLive.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(
                    holder.binding.itemLivingAni,
                    "living_white_ani.webp"
                )
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_rooming)
                // The icon is fangjian when the room id in in_room equals the user's own uid, and
                // gensui when the room belongs to someone else.
                holder.binding.itemLivingImage.setImageResource(
                    if (inRoom != null && inRoom.toLong() == roomData.uid)
                        R.drawable.fangjian else R.drawable.gensui
                )
            }
        }

        // A tap on the row always opens the homepage. A tap on the avatar goes through
        // enterRoomOrHomepage, which may enter the room instead.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", roomData.uid)
            context.startActivity(intent)
        }
        holder.binding.itemAvatar.setOnClickListener {
            enterRoomOrHomepage(inRoom, roomData)
        }

        // 签到
        holder.binding.itemSign.text = data.date + context.resources.getString(R.string.sign_continue_day).format(data.combo)
        // The add-sign button appears only when can_pay is exactly 1.
        holder.binding.itemAddSign.visibility = if (data.can_pay == 1) View.VISIBLE else View.GONE
        holder.binding.itemAddSign.setOnClickListener {
            // The dialog needs supportFragmentManager, so when the context is not an
            // AppCompatActivity the tap does nothing.
            if (context is AppCompatActivity) {
                val dialog = RoomAddSignDialog()
                val bundle = Bundle()
                bundle.putLong("uid", roomData.uid)
                dialog.arguments = bundle
                dialog.show(context.supportFragmentManager, "RoomAddSignDialog")
                // Confirming in the dialog calls addSign with this row's uid, the same uid that
                // was passed in the dialog's arguments.
                dialog.setOnYesClickListener(object : RoomAddSignDialog.OnYesClickListener{
                    override fun onYesClick() {
                        addSign(roomData.uid)
                    }
                })
            }
        }

        // The highlighted range starts at a fixed offset of 5, so the formatted sign_count_their
        // text must have exactly five characters before the ticket value. For example, a ticket of
        // "12" colours characters 5 and 6. If the text is shorter than 5 plus the ticket length,
        // setSpan throws.
        val str = String.format(context.resources.getString(R.string.sign_count_their), data.ticket)
        val builder = SpannableString(str)
        builder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.mainColor)),
            5,
            5 + data.ticket.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.binding.itemRightText.text = builder
    }

    /**
     * This uses the same in_room rule as the binding: a non-empty, non-zero id enters that room
     * with the row's uid, and anything else opens the homepage. A non-numeric in_room throws from
     * toLong.
     */
    private fun enterRoomOrHomepage(inRoom: String?, roomData: RoomData) {// 是否在房间
        if (inRoom != null && !TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
            RoomHelper.enterRoom(context, inRoom, roomData.uid)
        } else {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", roomData.uid)
            context.startActivity(intent)
        }
    }

    /**
     * The uid is sent as the room_id query parameter. On success, a non-null result from
     * decodeJson refreshes the fragment and shows a toast. runCatching drops any exception raised
     * while handling the response, and the error listener is empty, so a failed request gives no
     * feedback.
     */
    fun addSign(uid: Long) {
        val url = ApiUtils.getApiRoomCanPlusCheckIn("&room_id=$uid")
        val jsonRequest = JsonObjectRequest(
            url,
            null,
            { response ->
                runCatching {
                    val result = MySingleton.decodeJson(context, response)
                    if (result != null)
                    {
                        fragment.onRefresh()
                        context.toast(context.resources.getString(R.string.toast_fill_sign))
                    }
                }
            },
            {

            })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // If requestQueue is null, the request is never queued and no callback runs.
        MySingleton.requestQueue?.add(jsonRequest)
    }

    class ViewHolder(itemBinding: ItemRoomSignRankBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding is kept on the holder so that onBindViewHolder can reach every row view
         * without lookups.
         */
        val binding: ItemRoomSignRankBinding = itemBinding
    }
}
