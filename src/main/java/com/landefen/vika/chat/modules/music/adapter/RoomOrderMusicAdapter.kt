/*
 * Backs a RecyclerView list of ordered songs held in mDatas, showing each song's title, singers,
 * duration, queue number or playing animation, download progress, favourite state and, when a
 * sender is attached, that sender's details. Callers fill the list through add, addAll and clear,
 * and push updates through updateMusicCollect, downLoadSuccess and updateMusicProgress. Those
 * updates post "collect" or "button" payloads, which the payload overload of onBindViewHolder
 * redraws without a full rebind. Taps on a row, the delete button or the favourite icon go to
 * RoomMusicManager or to Volley requests that toggle is_collect and then refresh the affected
 * rows. RoomMusicManager.nowOrderPosition, read at bind time, decides which row shows the playing
 * animation.
 */
package com.landefen.vika.chat.modules.music.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemOrderMusicBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import java.text.DecimalFormat

/**
 * context is used only when decoding the responses of the favourite requests.
 */
class RoomOrderMusicAdapter(private val context: Context) : RecyclerView.Adapter<RoomOrderMusicAdapter.ViewHolder>() {
    /**
     * Rows are read from this list by position on every bind. The update methods match entries by
     * music.musicId, and the first match wins when two entries share an id.
     */
    val mDatas: MutableList<MusicOrderGiftData> = mutableListOf()

    class ViewHolder(itemBinding: ItemOrderMusicBinding): RecyclerView.ViewHolder(itemBinding.root){
        val binding: ItemOrderMusicBinding = itemBinding

        // The animated assets are attached once, when the holder is created, so rebinding only
        // toggles their visibility.
        init{
            OtherUtils.setLoactionAssetWeb(itemBinding.webp,"index_voice_ani.webp")
            OtherUtils.setLoactionAssetWeb(itemBinding.downLoadWebp,"music_down_load_webp.webp")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderMusicBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    /**
     * Skips notifyDataSetChanged when the list is already empty, so clearing an empty list redraws
     * nothing.
     */
    fun clear(){
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Announces only the appended range. For example, with 3 items and a list of 2, rows 3 and 4
     * are reported as inserted. An empty list leaves the size unchanged and notifies nothing.
     */
    fun addAll(list: List<MusicOrderGiftData>){
        val oldSize = mDatas.size
        this.mDatas.addAll(list)
        val newSize = this.mDatas.size
        if (oldSize != newSize){
            notifyItemRangeInserted(
                oldSize,
                newSize - oldSize
            )
        }
    }

    /**
     * A single add always grows the size by one, so exactly one row is announced, at index
     * oldSize.
     */
    fun add(data: MusicOrderGiftData){
        val oldSize = mDatas.size
        this.mDatas.add(data)
        val newSize = this.mDatas.size
        if (oldSize != newSize){
            notifyItemRangeInserted(
                oldSize,
                newSize - oldSize
            )
        }
    }

    // Partial refresh: "collect" updates the favourite icon, "button" the download/delete state
    override fun onBindViewHolder(holder: ViewHolder, position: Int,  payloads: MutableList<Any>) {
        // With no payload the full bind runs. Payloads coalesced by RecyclerView may hold both
        // strings, and each one is handled in turn.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            for (payload in payloads){
                if (payload is String){
                    val musicData = this.mDatas[position]
                    val music = this.mDatas[position].music
                    if (TextUtils.equals(payload, "collect")){
                        // An is_collect of -1 hides the icon, 0 shows the unfilled icon, and any
                        // other value shows the filled one. The updated entry is also passed to
                        // RoomMusicManager.updateCollect.
                        if (music!!.is_collect != -1){
                            holder.binding.collect.visibility = View.VISIBLE
                            holder.binding.collect.setImageResource(if (music.is_collect == 0) R.drawable.music_shoucang else R.drawable.music_shoucang_hover)
                            RoomMusicManager.updateCollect(musicData)
                        }else{
                            holder.binding.collect.visibility = View.GONE
                        }
                    }else if (TextUtils.equals(payload, "button")){
                        // Loading state is asked of RoomMusicManager each time rather than stored
                        // here. progress is a fraction, so 0.456 shows as 45.6 with the
                        // one-decimal format.
                        if (RoomMusicManager.isMusicLoading(musicData.music)){
                            holder.binding.delete.visibility = View.GONE
                            holder.binding.collect.visibility = View.GONE
                            holder.binding.downLoadWebp.visibility = View.VISIBLE
                            holder.binding.downLoadText.visibility = View.VISIBLE
                            holder.binding.downLoadText.text = "正在下载("+ DecimalFormat("0.0").format(musicData.music!!.progress * 100) + "%)"
                        }else{
                            holder.binding.downLoadWebp.visibility = View.GONE
                            holder.binding.downLoadText.visibility = View.GONE
                            holder.binding.delete.visibility = View.VISIBLE
                            if (music!!.is_collect != -1){
                                holder.binding.collect.visibility = View.VISIBLE
                                holder.binding.collect.setImageResource(if (music.is_collect == 0) R.drawable.music_shoucang else R.drawable.music_shoucang_hover)
                            }else{
                                holder.binding.collect.visibility = View.GONE
                            }
                            // The button payload also refreshes the play marker. The row at
                            // nowOrderPosition shows the animation, and the others show a 1-based
                            // number, so position 2 shows 3.
                            if (RoomMusicManager.nowOrderPosition == position){
                                holder.binding.webp.visibility = View.VISIBLE
                                holder.binding.number.visibility = View.GONE
                            }else{
                                holder.binding.webp.visibility = View.GONE
                                holder.binding.number.visibility = View.VISIBLE
                                holder.binding.number.text = (position + 1).toString()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The full bind reads the music object with !!, so an entry whose music is null throws here.
     * Singers are joined with a trailing space after each one, so [A, B] gives "A B ".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val musicData = this.mDatas[position]
        val music = this.mDatas[position].music

        val builder = StringBuilder()
        for (singer in music!!.singerSet) {
            builder.append(singer).append(" ")
        }
        holder.binding.auth.text = builder.toString()


        holder.binding.name.text = music.name

        if (RoomMusicManager.nowOrderPosition == position){
            holder.binding.webp.visibility = View.VISIBLE
            holder.binding.number.visibility = View.GONE
        }else{
            holder.binding.webp.visibility = View.GONE
            holder.binding.number.visibility = View.VISIBLE
            holder.binding.number.text = (position + 1).toString()
        }
        // While a song is loading, delete and favourite are hidden so they cannot be tapped, and
        // only the progress text and animation show.
        if (RoomMusicManager.isMusicLoading(music)){
            holder.binding.delete.visibility = View.GONE
            holder.binding.collect.visibility = View.GONE
            holder.binding.downLoadWebp.visibility = View.VISIBLE
            holder.binding.downLoadText.visibility = View.VISIBLE
            holder.binding.downLoadText.text = "正在下载("+ DecimalFormat("0.0").format(music.progress * 100) + "%)"
        }else{
            holder.binding.downLoadWebp.visibility = View.GONE
            holder.binding.downLoadText.visibility = View.GONE
            holder.binding.delete.visibility = View.VISIBLE

            if (music!!.is_collect != -1){
                holder.binding.collect.visibility = View.VISIBLE
                holder.binding.collect.setImageResource(if (music.is_collect == 0) R.drawable.music_shoucang else R.drawable.music_shoucang_hover)
            }else{
                holder.binding.collect.visibility = View.GONE
            }
        }


        holder.binding.duration.text = music.duration

        // The listener captures this bind's position and music object. Local songs are refused
        // before any request is made; an is_collect of 0 selects add, and any other value selects
        // delete.
        holder.binding.collect.setOnClickListener {
            if (music.isLocal){
                toast("本地歌曲,不能收藏!")
                return@setOnClickListener
            }

            if (music.is_collect == 0){
                addCollect(position, music)
            }else{
                deleteCollect(position, music.musicId)
            }
        }

        // Sender details appear only for entries that have a user, and the greeting row hides when
        // content is empty. Entries without a user hide the whole sender block.
        if (musicData.user != null){
            holder.binding.sendName.text = musicData.user.nickname
            if (TextUtils.isEmpty(musicData.content)){
                holder.binding.intro.visibility = View.GONE
            }else{
                holder.binding.intro.visibility = View.VISIBLE
                holder.binding.intro.text = "祝福语: " + musicData.content
            }
            holder.binding.intro.text = "祝福语: " + musicData.content
            holder.binding.time.text = musicData.created_at_text

            ImageUtil.loadImage(holder.binding.avatar,musicData.user!!.avatar,false,true,0f)
            holder.binding.line.visibility = View.VISIBLE
            holder.binding.sendTitle.visibility = View.VISIBLE
            holder.binding.sendName.visibility = View.VISIBLE
            holder.binding.time.visibility = View.VISIBLE
            holder.binding.avatar.visibility = View.VISIBLE
        }else{
            holder.binding.line.visibility = View.GONE
            holder.binding.sendTitle.visibility = View.GONE
            holder.binding.sendName.visibility = View.GONE
            holder.binding.intro.visibility = View.GONE
            holder.binding.time.visibility = View.GONE
            holder.binding.avatar.visibility = View.GONE
        }

        // Removal is handed to RoomMusicManager, then every row is redrawn so the 1-based numbers
        // and the play marker are recomputed.
        holder.binding.delete.setOnClickListener {
            RoomMusicManager.removeMusic(musicData)
            notifyDataSetChanged()
        }

        // A row plays only once its download has finished; otherwise a toast is shown. The full
        // refresh moves the animation to whatever nowOrderPosition holds after the click.
        holder.binding.root.setOnClickListener {
            if (RoomMusicManager.isMusicLoading(musicData.music)){
                toast("下载完歌曲才能听！")
            }else{
                RoomMusicManager.clickOrderedMuisc(musicData)
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        return this.mDatas.size
    }

    /**
     * Updates only the first entry whose musicId matches and posts the collect payload, so that
     * row's icon redraws and the partial bind calls RoomMusicManager.updateCollect. When nothing
     * matches, nothing happens.
     */
    fun updateMusicCollect(musicId: String, collect: Int){
        val size = this.mDatas.size
        for (i in 0 until size){
            if (TextUtils.equals(this.mDatas[i].music.musicId, musicId)){
                this.mDatas[i].music.is_collect = collect
                notifyItemChanged(i,"collect")
                return
            }
        }
    }

    /**
     * Download state is kept outside this list, so only the button payload is posted, making the
     * row ask RoomMusicManager again.
     */
    fun downLoadSuccess(musicId: String){
        val size = this.mDatas.size
        for (i in 0 until size){
            if (TextUtils.equals(this.mDatas[i].music.musicId, musicId)){
                notifyItemChanged(i,"button")
                return
            }
        }
    }

    /**
     * Progress is stored only when errorCode is 0. On an error the row is still redrawn with its
     * last stored progress, showing whatever loading state RoomMusicManager now reports.
     * TextUtils.equals lets a null musicId match only an entry whose id is also null.
     */
    fun updateMusicProgress(musicId: String?, progress: Float, errorCode: Int){
        val size = this.mDatas.size
        for (i in 0 until size){
            if (TextUtils.equals(this.mDatas[i].music.musicId, musicId)){
                if (errorCode == 0){
                    this.mDatas[i].music.progress = progress
                    notifyItemChanged(i,"button")
                }else{
                    notifyItemChanged(i,"button")
                }
                return
            }
        }
    }

    fun updateMusic(){
        notifyDataSetChanged()
    }

    /**
     * remove drops the first entry equal to music. When no entry is equal, the list stays
     * unchanged but is still redrawn.
     */
    fun removeMusic(music: MusicOrderGiftData){
        this.mDatas.remove(music)
        notifyDataSetChanged()
    }

    /**
     * Only a non-null decoded response counts as success. The row is then found by reference to
     * the music object rather than by the captured position, so a row that moved is still found
     * and a removed one is skipped. Exceptions from decoding are printed and otherwise ignored.
     */
    private fun addCollect(position: Int, data: KTVMusicInfoSet){
        val bundle = "&MusicId=" + data.musicId
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiMusicAddCollect(bundle),
            null,
            Response.Listener { response ->
                try {
                    val ret = MySingleton.decodeJson(context, response)
                    if (null != ret){
                        toast("收藏成功!")
                        data.is_collect = 1
                        val index = this.mDatas.indexOfFirst { it.music === data }
                        if (index >= 0) notifyItemChanged(index, "collect")
                        EventBusUtils.updateMusicCollect(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                toast("收藏失败!")
            }
        )
        // The request goes to the shared queue from MySingleton. If that queue is null, nothing is
        // sent and no toast appears.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * When the response arrives, the row is looked up by musicId. The entry's is_collect is reset
     * to 0 before the collect payload is posted and the updated music object is sent to
     * EventBusUtils.
     */
    private fun deleteCollect(position: Int, musicId: String){
        val bundle = "&music_qid=$musicId"
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiMusicDelCollect(bundle),
            null,
            Response.Listener { response ->
                try {
                    val ret = MySingleton.decodeJson(context, response)
                    if (ret != null) {
                        toast("已取消收藏!")
                        val index = this.mDatas.indexOfFirst { TextUtils.equals(it.music.musicId, musicId) }
                        if (index >= 0) {
                            this.mDatas[index].music.is_collect = 0
                            notifyItemChanged(index,"collect")
                            EventBusUtils.updateMusicCollect(this@RoomOrderMusicAdapter.mDatas[index].music)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                toast("取消失败!")
            }
        )
        // Uses the same retry settings and shared queue as addCollect, so a null queue again sends
        // nothing.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(jsonObjectRequest)
    }
}
