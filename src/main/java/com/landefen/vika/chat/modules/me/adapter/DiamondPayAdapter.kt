/*
 * Shows recharge options as cards, three across, with one selectable card. addAll replaces the
 * list and sets the starting selection and an optional sound. A tap moves selected to that card,
 * plays the sound if one was given and redraws every card. Only the selected card then shows its
 * outline, check image and mainColor text.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ScreenUtil
import com.landefen.vika.R
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemDiamondPayBinding

class DiamondPayAdapter(private val context: Context) :
    RecyclerView.Adapter<DiamondPayAdapter.ViewHolder>() {
    private var audio: String? = null
    private val mDatas: ArrayList<PayConfigData.PlusConfigBean.BeanData.ListBean> = ArrayList()
    /**
     * -1 means no card is selected; the value is readable from outside, but only addAll and taps
     * change it.
     */
    var selected = -1
        private set
    class ViewHolder(itemBinding: ItemDiamondPayBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemDiamondPayBinding

        init {
            this.binding = itemBinding
            val layoutParams =
                binding.itemBg.layoutParams as ConstraintLayout.LayoutParams
            // Card width is a third of the screen less 48dp, and the height keeps an 80:104 ratio
            // with integer division, e.g. w = 312 gives h = 240.
            val w = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(48f)) / 3
            val h = (w * 80 / 104)
            layoutParams.width = w
            layoutParams.height = h
            binding.itemBg.background =
                ImageUtil.createBackground(colorStroke = "33000000", widthStroke = 1f, radius = 6f)
            binding.selected.background =
                ImageUtil.createBackground(colorStroke = "FF3758", widthStroke = 3f, radius = 6f)
        }
    }


    fun clear() {
        if (mDatas.size != 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }


    fun addAll(list: List<PayConfigData.PlusConfigBean.BeanData.ListBean>?, selected: Int, audio: String?) {
        // A null list is ignored, and the old data, selection and sound stay in place.
        list ?: return
        clear()
        this.audio = audio
        this.selected = selected
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDiamondPayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        holder.binding.flower.text = item.u
        if (position == selected) {
            holder.binding.selected.visibility = View.VISIBLE
            holder.binding.selectedImage.visibility = View.VISIBLE
            holder.binding.flower.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
        } else {
            holder.binding.selected.visibility = View.GONE
            holder.binding.selectedImage.visibility = View.GONE
            holder.binding.flower.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }
        // Positions past the end of the image table reuse its last image, e.g. with 6 images
        // position 7 uses index 5.
        val recourseId = if (position >= ImageRes.payDiamondImage.size) {
            ImageRes.payDiamondImage[ImageRes.payDiamondImage.size - 1]
        } else {
            ImageRes.payDiamondImage[position]
        }
        holder.binding.image.setImageResource(recourseId)
        holder.binding.itemBg.setOnClickListener {
            selected = position
            // The sound plays only when a non-empty audio value was passed to addAll.
            if (audio.isNullOrEmpty().not()) {
                RoomSoundPool.startSound(context, audio!!, 0)
            }
            // A full refresh is needed so the previous selection is also redrawn without its
            // outline.
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }


}
