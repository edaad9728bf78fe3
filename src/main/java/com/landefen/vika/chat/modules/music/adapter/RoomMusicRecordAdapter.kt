/*
 * Shows the room's song-request history, pairing in each row the user who sent the request with
 * the room user it went to, plus the song name, a message marker, text and time. addAll skips
 * entries already in the list by equality and then redraws everything, while clear empties the
 * list. isDarkColor is applied once per holder when it is created, tinting the divider, and the
 * divider is hidden on the last row. Tapping either user's name or avatar opens HomepageActivity
 * with that user's uid.
 */
package com.landefen.vika.chat.modules.music.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomMusicHistoryData
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemDialogRoomMusicRecordBinding

class RoomMusicRecordAdapter(private val context: Context, private val isDarkColor: Boolean = false) : RecyclerView.Adapter<RoomMusicRecordAdapter.ViewHolder>() {
    /**
     * Writes made straight to this public list send no notify call, so the view only learns of
     * them through clear or addAll.
     */
    val mDatas = mutableListOf<RoomMusicHistoryData.MusicHistoryData>()

    class ViewHolder(itemBinding: ItemDialogRoomMusicRecordBinding, context: Context, isDarkColor: Boolean) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        init {
            // Set once at creation, so the tint stays for the holder's whole life; without dark
            // mode the layout's own divider colour is kept.
            if (isDarkColor) itemBinding.itemLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white10))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDialogRoomMusicRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context, isDarkColor)
    }

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The full redraw happens even when nothing was added, and it is needed on append because the
     * row that used to be last must show its divider again.
     */
    fun addAll(list: List<RoomMusicHistoryData.MusicHistoryData>) {
        for (dataItem in list) {
            if (!mDatas.contains(dataItem)) {
                mDatas.add(dataItem)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val musicData = data.music_data
        val sendUserData = data.created_by_arr
        // Holders are recycled, so when the sender is null, the text, avatar and click listeners
        // are cleared so that nothing from an earlier row stays in place.
        if (sendUserData != null) {
            holder.binding.sendNickname.text = sendUserData.nickname
            ImageUtil.loadImage(holder.binding.sendAvatar, sendUserData.avatar, false, true)
            holder.binding.sendNickname.setOnClickListener {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", sendUserData.uid)
                context.startActivity(intent)
            }
            holder.binding.sendAvatar.setOnClickListener {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", sendUserData.uid)
                context.startActivity(intent)
            }
        } else {
            holder.binding.sendNickname.text = ""
            holder.binding.sendAvatar.setImageDrawable(null)
            holder.binding.sendNickname.setOnClickListener(null)
            holder.binding.sendAvatar.setOnClickListener(null)
        }

        val userData = data.room_user
        // When the receiver is null, its views are cleared in the same way as for the sender.
        if (userData != null) {
            holder.binding.toNickname.text = userData.nickname
            ImageUtil.loadImage(holder.binding.toAvatar, userData.avatar, false, true)
            holder.binding.toNickname.setOnClickListener {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", userData.uid)
                context.startActivity(intent)
            }
            holder.binding.toAvatar.setOnClickListener {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", userData.uid)
                context.startActivity(intent)
            }
        } else {
            holder.binding.toNickname.text = ""
            holder.binding.toAvatar.setImageDrawable(null)
            holder.binding.toNickname.setOnClickListener(null)
            holder.binding.toAvatar.setOnClickListener(null)
        }

        holder.binding.musicName.text = "《${musicData.name}》"

        // The marker is shown only when is_content is exactly 1.
        holder.binding.love.visibility = if (data.is_content==1) View.VISIBLE else View.GONE
        holder.binding.intro.text = data.content
        holder.binding.time.text = data.created_at_text

        // Example: with 4 rows, only position 3 hides its divider.
        holder.binding.itemLine.visibility = if (position == mDatas.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
