/*
 * Shows exchange options in rows of three, each with a bean text and a flower text, and keeps one
 * selected index. `addAll` replaces the options and sets the starting selection and an optional
 * sound. A tap selects an item, plays the sound and redraws every row so only the selected one is
 * highlighted. Callers read the chosen item's `flower` through the `flower` property.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ScreenUtil
import com.landefen.vika.chat.model.ChangeConfigData.ChangeConfigBean.BeanData.ListBean
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.LayoutWebGamePayBinding

class FlowerExchangeBeanAdapter(private val context: Context) :
    RecyclerView.Adapter<FlowerExchangeBeanAdapter.ViewHolder?>() {
    private val mDatas: MutableList<ListBean> = ArrayList()

    /**
     * -1 means nothing is selected. The value changes only through `addAll` or a row tap.
     */
    var selected: Int = -1
        private set
    private var audio: String? = null

    fun clear() {
        // The list is notified only when something was actually removed.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * A null list leaves everything unchanged. Otherwise the old items are dropped and the
     * selection and sound are set before the new items are added.
     */
    fun addAll(list: List<ListBean>?, selected: Int, audio: String?) {
        if (list == null) return
        clear()
        this.selected = selected
        this.audio = audio
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutWebGamePayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    /**
     * Null when nothing is selected or the index is out of range, so `selected` 4 with 3 items
     * gives null.
     */
    val flower: String?
        get() = if (selected != -1 && selected < mDatas.size) mDatas.get(selected).flower else null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.first.text = bean.bean_txt
        holder.binding.second.text = bean.flower_txt
        if (position == selected) {
            holder.binding.itemBg.background = ImageUtil.createBackground("FCECEE", "FF3758", 1.5f, 6f)
        } else {
            holder.binding.itemBg.background = ImageUtil.createBackground("f5f5f5", "0d000000", 1f, 6f)
        }
        // The whole list is redrawn so the previous highlight is cleared along with the new one
        // being drawn.
        holder.itemView.setOnClickListener {
            selected = position
            if (!audio.isNullOrEmpty()) {
                RoomSoundPool.startSound(context, audio!!, 0)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(val binding: LayoutWebGamePayBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Three items per row with a 104:61 aspect ratio
            val params = binding.itemBg.layoutParams as ConstraintLayout.LayoutParams
            // If `getDisplayWidth` returns 1080 and `dip2px(48f)` returns 144, the width is 312
            // and the height is 312 * 61 / 104 = 183. The params object is changed in place.
            val width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(48f)) / 3
            val height = width * 61 / 104
            params.width = width
            params.height = height
        }
    }
}
