/*
 * Lists KTV songs in a RecyclerView and lets the user pick a song or mark it as a favourite.
 * addAll appends only entries that are not already present and reports just the new range. A full
 * bind draws the name, singers, favourite icon and add button, while the "collect" and "button"
 * payloads redraw only those parts. The button state is read from RoomMusicManager on every bind,
 * so callers push changes through updateMusic, updateMusicCollect and updateMusicProgress, which
 * find the row by musicId and post a payload. Favourite toggles go to the server through Volley,
 * and the row and the event bus change only when the response decodes to non-null.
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
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.dialog.RoomMusicGiftDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ItemDialogMusicBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlin.math.abs

class RoomMusicAdapter(private val context: Context) : RecyclerView.Adapter<RoomMusicAdapter.ViewHolder>() {
    /**
     * Writes made straight to this public list send no notify call, so the view only learns of
     * them through clear, addAll or the update methods below.
     */
    val mDatas = mutableListOf<KTVMusicInfoSet>()

    class ViewHolder(itemBinding: ItemDialogMusicBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDialogMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Notifies only when something was removed, so clearing an empty list leaves the view
     * untouched.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Duplicates are judged by KTVMusicInfoSet equality against the growing list, so a repeat
     * inside the incoming list is also added once. Example: with 10 rows and an incoming list of 5
     * where 2 are already present, rows 10, 11 and 12 are added.
     */
    fun addAll(list: List<KTVMusicInfoSet>) {
        val oldSize = mDatas.size
        for (dataItem in list) {
            if (!mDatas.contains(dataItem)) {
                mDatas.add(dataItem)
            }
        }
        val newSize = mDatas.size
        if (oldSize != newSize) {
            // The list only grows here, so the difference is the count of new rows; in the example
            // above this is notifyItemRangeInserted(10, 3).
            notifyItemRangeInserted(oldSize, abs(newSize - oldSize))
        }
    }

    // Partial rebind: "collect" refreshes the collect icon, "button" refreshes the add button state
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the full bind redraws every part of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (value in payloads) {
                // Non-String payloads are ignored, and several payloads merged into one call are
                // each applied in turn.
                if (value is String) {
                    val data = mDatas[position]
                    if (TextUtils.equals(value, "collect")) {
                        // An is_collect of -1 hides the icon, 0 shows the outline icon, and any
                        // other value shows the filled icon; RoomMusicManager is also told of the
                        // new state through a MusicOrderGiftData that carries only the song.
                        if (data.is_collect != -1) {
                            holder.binding.collect.visibility = View.VISIBLE
                            holder.binding.collect.setImageResource(if (data.is_collect == 0) R.drawable.music_shoucang else R.drawable.music_shoucang_hover)
                            val orderGiftData = MusicOrderGiftData(null, null, data, null)
                            RoomMusicManager.updateCollect(orderGiftData)
                        } else {
                            holder.binding.collect.visibility = View.GONE
                        }
                    } else if (TextUtils.equals(value, "button")) {
                        // Three states in priority order: a starting or ordered song shows a
                        // disabled "selected" button; a loading song shows its progress as a
                        // percentage and disables both views; anything else shows an enabled add
                        // button. Example: progress 0.256 is shown as "25.6%".
                        if (RoomMusicManager.isMusicStarting(data) || RoomMusicManager.isInMusicOrdered(data)) {
                            holder.binding.button.text = context.resources.getString(R.string.selected)
                            holder.binding.button.isEnabled = false
                            holder.binding.collect.isEnabled = true
                            holder.binding.button.setTextColor(context.resources.getColor(R.color.mainColor40))
                            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
                        } else if (RoomMusicManager.isMusicLoading(data)) {
                            holder.binding.button.text = "${DecimalFormat("0.0").format(data.progress * 100)}%"
                            holder.binding.button.isEnabled = false
                            holder.binding.collect.isEnabled = false
                            holder.binding.button.setTextColor(context.resources.getColor(R.color.mainColor40))
                            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
                        } else {
                            holder.binding.button.text = context.resources.getString(R.string.add_music)
                            holder.binding.button.isEnabled = true
                            holder.binding.collect.isEnabled = true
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
        val stringBuilder = StringBuilder()
        // Each singer is followed by a space, so the text ends in a space, and an empty singerSet
        // gives empty text.
        for (auth in data.singerSet) {
            stringBuilder.append(auth)
            stringBuilder.append(" ")
        }
        val auth = stringBuilder.toString()
        holder.binding.auth.text = auth

        holder.binding.name.text = data.name

        // The favourite icon appears only for the anchor and only when is_collect is not -1.
        if (data.is_collect != -1 && RoomManager.isAnchor()) {
            holder.binding.collect.visibility = View.VISIBLE
            holder.binding.collect.setImageResource(if (data.is_collect == 0) R.drawable.music_shoucang else R.drawable.music_shoucang_hover)
        } else {
            holder.binding.collect.visibility = View.GONE
        }

        // Same three-state logic as the "button" payload path; the two blocks must stay in step or
        // a partial redraw will differ from a full one.
        if (RoomMusicManager.isMusicStarting(data) || RoomMusicManager.isInMusicOrdered(data)) {
            holder.binding.button.text = context.resources.getString(R.string.selected)
            holder.binding.button.isEnabled = false
            holder.binding.collect.isEnabled = true
            holder.binding.button.setTextColor(context.resources.getColor(R.color.mainColor40))
            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
        } else if (RoomMusicManager.isMusicLoading(data)) {
            holder.binding.button.text = "${DecimalFormat("0.0").format(data.progress * 100)}%"
            holder.binding.button.isEnabled = false
            holder.binding.collect.isEnabled = false
            holder.binding.button.setTextColor(context.resources.getColor(R.color.mainColor40))
            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor15)
        } else {
            holder.binding.button.text = context.resources.getString(R.string.add_music)
            holder.binding.button.isEnabled = true
            holder.binding.collect.isEnabled = true
            holder.binding.button.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.button.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
        }
        holder.binding.duration.text = data.duration

        // The anchor adds the song at once and redraws the button. Other users get the gift
        // dialog, with the song name as title and a KTVMusicInfoSet built from the listed fields
        // passed as Gson JSON. The cast needs the adapter's context to be an AppCompatActivity.
        holder.binding.button.setOnClickListener {
            val isAnchor = RoomManager.isAnchor()
            if (isAnchor) {
                RoomMusicManager.addMusic(data)
                notifyItemChanged(position, "button")
            } else {
                val musicGiftDialog = RoomMusicGiftDialog()
                val bundles = Bundle()
                bundles.putString("title", data.name)
                val bean = KTVMusicInfoSet(data.musicId, data.name, data.singerSet, data.composerSet, data.lyricistSet, data.tagSet, data.is_collect, data.duration)
                val json = Gson().toJson(bean)
                bundles.putString("music", json)
                musicGiftDialog.arguments = bundles
                musicGiftDialog.show((context as AppCompatActivity).supportFragmentManager, "RoomMusicGiftDialog")
            }
        }

        // An is_collect of 0 sends an add request, and any other value sends a delete.
        holder.binding.collect.setOnClickListener {
            if (data.is_collect == 0) {
                addCollect(position, data)
            } else {
                deleteCollect(position, data.musicId)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Only the first row with a matching musicId is redrawn, and an unknown id does nothing.
     */
    fun updateMusic(musicId: String?) {
        for (i in mDatas.indices) {
            if (TextUtils.equals(mDatas[i].musicId, musicId)) {
                notifyItemChanged(i, "button")
                break
            }
        }
    }

    fun updateMusicCollect(musicId: String?, collect: Int) {
        for (i in mDatas.indices) {
            if (TextUtils.equals(mDatas[i].musicId, musicId)) {
                mDatas[i].is_collect = collect
                notifyItemChanged(i, "collect")
                break
            }
        }
    }

    /**
     * Code 0 stores the new progress before redrawing; any other code only redraws, so the button
     * reflects RoomMusicManager's state with the last stored progress.
     */
    fun updateMusicProgress(musicId: String?, progress:Float, code:Int) {
        for (i in mDatas.indices) {
            if (TextUtils.equals(mDatas[i].musicId, musicId)) {
                if (code == 0) {
                    mDatas[i].progress = progress
                    notifyItemChanged(i, "button")
                } else {
                    notifyItemChanged(i, "button")
                }
                break
            }
        }
    }

    /**
     * On success the row is found again by the song, since the list may have been cleared or
     * refilled while the request was in flight.
     */
    private fun addCollect(position: Int, data: KTVMusicInfoSet) {
        val value = "&MusicId=" + data.musicId
        val url = ApiUtils.getApiMusicAddCollect(value)
        // With a null request body, Volley sends this as a GET.
        val jsonRequest = JsonObjectRequest(url, null,
                { res ->
                    try {
                        val codeData = MySingleton.decodeJson(context, res)
                        // A non-null result from decodeJson counts as success; a null result gives
                        // no toast and no change. Exceptions in the handler are printed and
                        // swallowed.
                        if (codeData != null) {
                            toast("收藏成功!")
                            data.is_collect = 1
                            // The lookup is by identity, so if the list was refilled with new but
                            // equal objects, no row is redrawn, although the flag and the event
                            // still apply to the captured object.
                            val index = mDatas.indexOfFirst { it === data }
                            if (index >= 0) notifyItemChanged(index, "collect")
                            EventBusUtils.updateMusicCollect(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    toast("收藏失败!")
                })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // If the queue is null, the request is never sent and no toast appears.
        MySingleton.requestQueue?.add(jsonRequest)
    }

    private fun deleteCollect(position: Int, musicId: String) {
        val value = "&music_qid=" + musicId
        val url = ApiUtils.getApiMusicDelCollect(value)
        val jsonRequest = JsonObjectRequest(url, null,
                { res ->
                    try {
                        val codeData = MySingleton.decodeJson(context, res)
                        if (codeData != null) {
                            toast("已取消收藏!")
                            // Unlike addCollect, the lookup is by musicId, so a refilled list
                            // still gets its matching row reset to 0 and redrawn.
                            val index = mDatas.indexOfFirst { TextUtils.equals(it.musicId, musicId) }
                            if (index >= 0) {
                                mDatas[index].is_collect = 0
                                notifyItemChanged(index, "collect")
                                EventBusUtils.updateMusicCollect(mDatas[index])
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    toast("取消失败!")
                })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonRequest)
    }
}
