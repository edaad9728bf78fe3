/*
 * Lists past speaker messages, each with the sender's nickname, avatar, text, time, the room it
 * was sent from, an optional noble badge and a live status. The live status is built from the
 * sender's in_room and is_live strings. Tapping the room label, or the avatar while the sender is
 * in a room, opens a confirm dialog. Confirming that dialog dismisses the InputTextMsgDialog
 * passed in and enters the room through RoomHelper. Tapping the avatar when the sender is in no
 * room opens HomepageActivity instead. Rows are appended with addAll and reset with clear.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.model.SpeakerListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.InputTextMsgDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemHistoryLabaBinding
import kotlin.math.abs

class LaBaAdapter(private val context: Context, private val dialog: InputTextMsgDialog) : RecyclerView.Adapter<LaBaAdapter.ViewHolder>() {
    private val mDatas: MutableList<SpeakerListData.Speaker> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHistoryLabaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * The change is detected by comparing sizes rather than by addAll's return value. An empty
     * list leaves the size unchanged, so nothing is notified.
     */
    fun addAll(list: List<SpeakerListData.Speaker>) {
        val mOldDataSize = mDatas.size
        mDatas.addAll(list)
        if (mOldDataSize != mDatas.size) {
            notifyItemRangeInserted(mOldDataSize, abs(mDatas.size - mOldDataSize))
        }
    }

    class ViewHolder(itemBinding: ItemHistoryLabaBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        val user = item.created_by_arr
        holder.binding.itemNickname.text = user.nickname
        holder.binding.itemText.text = item.content
        holder.binding.itemRoom.text = item.room_user.nickname
        ImageUtil.loadImage(holder.binding.itemAvatar, user.avatar, false, true, 0F)
        val roomId = user.in_room
        val mic = user.is_live

        // An empty in_room or one parsing to 0 means the sender is in no room, so all four
        // live-status views are hidden.
        if (TextUtils.isEmpty(roomId) || roomId.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // An empty is_live or "0" means the sender is in a room but not live. This case shows
            // a static icon with the rooming text. The icon is one drawable when the room id
            // equals the sender's uid and another otherwise.
            if (mic.isNullOrEmpty() || mic.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(if (roomId.toLong() == user.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                // When live, the static icon is swapped for the living_white_ani.webp asset
                // animation and the living text.
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }

        }

        // noble_level is 1-based against ImageRes.imageNoble, so level 3 uses index 2. Zero or
        // below hides the badge.
        if (user.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // The room label enters the room the message was sent from (room_user.id), passing the
        // sender's uid as fromUid.
        holder.binding.itemRoom.setOnClickListener {
            enterRoom(item.room_user.id, user.uid)
        }

        // The same in_room test as above picks the action. With no room, the sender's homepage
        // opens with a "uid" extra. Otherwise the room the sender is in now is entered.
        holder.binding.itemAvatar.setOnClickListener {
            if (TextUtils.isEmpty(roomId) || roomId.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", user.uid)
                context.startActivity(intent)
            } else {
                enterRoom(roomId, user.uid)
            }
        }
        holder.binding.itemTime.text = item.created_at_text
    }

    /**
     * This needs an AppCompatActivity context for supportFragmentManager; any other context makes
     * the tap do nothing.
     */
    private fun enterRoom(roomId: String, fromUid: Long) {
        if (context is AppCompatActivity) {
            val dialog = RoomCustomDialog()
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.tips))
            bundle.putString("content", context.resources.getString(R.string.whether_enter_this_room))
            dialog.arguments = bundle
            dialog.show(context.supportFragmentManager, "RoomCustomDialog")
            // The listener is attached after show, which still works because it is only read when
            // the user taps yes.
            dialog.setOnYesClickListener(object : OnYesClickListener {
                override fun onYesClick() {
                    // The this@LaBaAdapter label picks the InputTextMsgDialog field rather than
                    // the local RoomCustomDialog of the same name. That dialog is closed before
                    // the room is entered.
                    this@LaBaAdapter.dialog.dismissDilog()
                    RoomHelper.enterRoom(context, roomId, fromUid)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
