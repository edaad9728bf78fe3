/*
 * Shows exchange options as cards, each pairing a diamond text with a flower text, and tracks
 * which card is chosen. addAll replaces the data along with the starting selected index and an
 * optional sound. A tap moves selected to that card, plays the sound if one is set, and redraws
 * every card so only the chosen one gets the highlight background. The flower property then yields
 * the chosen option's flower value, or null when no valid card is selected.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ScreenUtil
import com.landefen.vika.R
import com.landefen.vika.chat.model.ChangeConfigData
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.LayoutWebGamePayBinding

class FlowerExchangeDiamondAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<FlowerExchangeDiamondAdapter.ViewHolder>() {
    private val mDatas: MutableList<ChangeConfigData.ChangeConfigBean.BeanData.ListBean> =
        ArrayList()
    /**
     * A value of -1 means no selection, and only addAll or a tap inside this class can change it.
     */
    var selected = -1
        private set
    /**
     * The sound played on each tap, where null or empty means silent.
     */
    private var audio: String? = null
    fun clear() {
        // A refresh is only issued when there was something to remove.
        if (mDatas.size != 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<ChangeConfigData.ChangeConfigBean.BeanData.ListBean>?, selected: Int, audio: String?) {
        // A null list leaves the current data, the selection and the sound untouched.
        if (list == null) {
            return
        }
        clear()
        this.selected = selected
        this.audio = audio
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = LayoutWebGamePayBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    val flower: String?
        get() = if (selected != -1 && selected < mDatas.size) {
            mDatas[selected].flower
        } else {
            null
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.first.text = bean.diamond_txt
        holder.binding.second.text = bean.flower_txt
        holder.binding.firstImage.setImageResource(R.drawable.zuanshi_s)
        // The background is set on both branches, so a recycled holder never keeps a stale
        // highlight.
        if (position == selected) {
            holder.binding.itemBg.background = ImageUtil.createBackground("FCECEE", "FF3758", 1.5f, 6.0f)
        } else {
            holder.binding.itemBg.background = ImageUtil.createBackground("f5f5f5", "0d000000", 1.0f, 6.0f)
        }
        holder.itemView.setOnClickListener { v ->
            selected = position
            if (!audio.isNullOrEmpty()) {
                RoomSoundPool.startSound(context, audio!!, 0)
            }
            // A full refresh is used because both the previously selected card and the new one
            // need rebinding, and the old index isn't kept.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(val binding: LayoutWebGamePayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val params = binding.itemBg.layoutParams as ConstraintLayout.LayoutParams
            // Three cards fit across the screen after 48dp of spacing, and the height keeps a
            // 104:61 ratio. On a 1080px screen at 3x density, (1080 - 144) / 3 = 312 and 312 * 61
            // / 104 = 183.
            val itemW = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(48f)) / 3
            val itemH = (itemW * 61) / 104
            params.width = itemW
            params.height = itemH
        }
    }
}
