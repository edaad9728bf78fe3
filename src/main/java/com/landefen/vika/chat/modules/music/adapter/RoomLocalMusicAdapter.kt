/*
 * Lists local music records for a RoomLocalMusicFragment, with an add button and a delete button
 * on each row. The button's look depends on whether RoomMusicManager reports the record as
 * starting or already ordered. Adding builds a KTVMusicInfoSet from the record, hands it to
 * RoomMusicManager.addMusic, and rebinds the row with the "button" payload so only the button is
 * redrawn. Deleting first asks for confirmation in a RoomCustomDialog. It then removes the music
 * from the manager, drops the row, and has the fragment delete the record by id. updateMusic lets
 * other code refresh one row's button.
 */
package com.landefen.vika.chat.modules.music.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment
import com.landefen.vika.databinding.ItemDialogMusicBinding
import kotlin.math.abs

class RoomLocalMusicAdapter(private val context: Context, private val fragment: RoomLocalMusicFragment): RecyclerView.Adapter<RoomLocalMusicAdapter.ViewHolder>() {

    private val mDatas: MutableList<MusicLocalData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDialogMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends only records not already present by equals, which also skips repeats within the
     * incoming list. It then announces just the new range. Example: with 3 rows and an input of 4
     * where one is already present, rows 3 to 5 are added and notifyItemRangeInserted(3, 3) is
     * sent.
     */
    fun addAll(list: List<MusicLocalData>) {
        val positionStart = mDatas.size
        list.forEach {
            if (!mDatas.contains(it)) {
                mDatas.add(it)
            }
        }
        if (positionStart != mDatas.size) {
            notifyItemRangeInserted(positionStart, abs(mDatas.size - positionStart))
        }
    }

    // The "button" payload refreshes only the add/selected button state
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only String payloads equal to
        // "button" are handled, and anything else is ignored.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is String) {
                    // The same two manager checks as the full bind decide between the "selected"
                    // state (not clickable, faded colours) and the "add" state.
                    val data = mDatas[position]
                    if (TextUtils.equals(it, "button")) {
                        if (RoomMusicManager.isMusicStarting(data) || RoomMusicManager.isInMusicOrdered(data)) {
                            holder.binding.button.text = context.resources.getString(R.string.selected)
                            holder.binding.button.isClickable = false
                            holder.binding.button.setTextColor(context.resources.getColor(R.color.mainColor40))
                            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
                        } else {
                            holder.binding.button.text = context.resources.getString(R.string.add_music)
                            holder.binding.button.isClickable = true
                            holder.binding.button.setTextColor(context.resources.getColor(R.color.white))
                            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.run {
            auth.text = data.artist
            name.text = data.title
            collect.visibility = View.GONE
            // Rows in this list always hide the collect control and show delete.
            delete.visibility = View.VISIBLE

            if (RoomMusicManager.isMusicStarting(data) || RoomMusicManager.isInMusicOrdered(data)) {
                button.text = context.resources.getString(R.string.selected)
                button.isClickable = false
                button.setTextColor(context.resources.getColor(R.color.mainColor40))
                button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
            } else {
                button.text = context.resources.getString(R.string.add_music)
                button.isClickable = true
                button.setTextColor(context.resources.getColor(R.color.white))
                button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            }

            button.setOnClickListener {
                // The record's url becomes the first field. Duration is stored in milliseconds and
                // divided by 1000 before formatting, so 245000 becomes 245 seconds. The remaining
                // fields are fixed values.
                val info =
                    KTVMusicInfoSet(
                        data.url,
                        data.title,
                        mutableListOf(data.artist),
                        mutableListOf(),
                        mutableListOf(),
                        mutableListOf(),
                        -1,
                        OtherUtils.getTimeStr2(data.duration / 1000),
                        true,
                        System.currentTimeMillis(),
                        0f,
                        false
                    )
                RoomMusicManager.addMusic(info)
                // Uses the position captured when the row was bound, and redraws only the button
                // for that row.
                notifyItemChanged(position, "button")
            }
            button.isClickable = !(RoomMusicManager.isMusicStarting(data) || RoomMusicManager.isInMusicOrdered(data))
            // Whole seconds only, because integer division drops the remainder: 245999 ms formats
            // from 245.
            duration.text = OtherUtils.getTimeStr2(data.duration / 1000)
            delete.setOnClickListener {
                // The dialog needs an activity's supportFragmentManager. If the context is not an
                // AppCompatActivity, tapping delete does nothing.
                if (context is AppCompatActivity) {
                    val dialog = RoomCustomDialog()
                    val bundle = Bundle()
                    bundle.putString("title", context.resources.getString(R.string.pop_remove_music))
                    bundle.putString("content", context.resources.getString(R.string.pop_remove_music_content))
                    dialog.arguments = bundle
                    dialog.show(context.supportFragmentManager, "RoomCustomDialog")
                    dialog.setOnYesClickListener(object: OnYesClickListener {
                        override fun onYesClick() {
                            // Rebuilds a KTVMusicInfoSet with the same fields as the add path and
                            // wraps it in MusicOrderGiftData for RoomMusicManager.removeMusic.
                            val info =
                                KTVMusicInfoSet(
                                    data.url,
                                    data.title,
                                    mutableListOf(data.artist),
                                    mutableListOf(),
                                    mutableListOf(),
                                    mutableListOf(),
                                    -1,
                                    OtherUtils.getTimeStr2(data.duration / 1000),
                                    true,
                                    System.currentTimeMillis(),
                                    0f,
                                    false
                                )
                            val musicOrderGiftData = MusicOrderGiftData(music = info)
                            RoomMusicManager.removeMusic(musicOrderGiftData)
                            // Removes the row at the position captured at bind time, then redraws
                            // the whole list, and only after that tells the fragment to delete the
                            // stored record by its id.
                            mDatas.removeAt(position)
                            notifyDataSetChanged()
                            fragment.deleteMusic(data.id)
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Despite the parameter name, musicId is compared with each record's url. Only the first match
     * gets a "button" refresh, and no match leaves every row untouched.
     */
    fun updateMusic(musicId: String) {
        val size = mDatas.size
        for (i in 0 until size) {
            val data = mDatas[i]
            if (TextUtils.equals(data.url, musicId)) {
                notifyItemChanged(i, "button")
                break
            }
        }
    }

    class ViewHolder(itemBinding: ItemDialogMusicBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemDialogMusicBinding = itemBinding
    }
}
