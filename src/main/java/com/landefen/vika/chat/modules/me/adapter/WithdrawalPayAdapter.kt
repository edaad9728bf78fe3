/*
 * Shows withdrawal amount options as a grid of equally sized tiles and tracks one selected index.
 * addAll replaces the list and sets the starting selection and an optional sound. Tapping a tile
 * records its index and sends that item's u value to whichever host was passed in,
 * WithdrawalActivity or ChatWithdrawalDialog. It then plays the sound when it is non-empty and
 * rebinds every row so the highlight moves. Each holder sizes its background once, when it is
 * created, so all tiles share one size.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ScreenUtil
import com.landefen.vika.chat.model.WithdrawPanelData
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.me.WithdrawalActivity
import com.landefen.vika.chat.modules.me.widget.ChatWithdrawalDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemWithdrawalPayBinding

class WithdrawalPayAdapter(private val context: Context, private val activity: Activity? = null, private val fragment: Fragment? = null) : RecyclerView.Adapter<WithdrawalPayAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWithdrawalPayBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val params = binding.itemBg.layoutParams as ConstraintLayout.LayoutParams
            // Three tiles share the screen width minus 48dp of margin. For example, a 1080px
            // screen at 3x density gives (1080 - 144) / 3 = 312px per tile.
            val width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(48f)) / 3
            // Keeps a 104:56 aspect ratio, so a 312px wide tile becomes 312 * 56 / 104 = 168px
            // tall.
            val height = width * 56 / 104
            params.width = width
            params.height = height
        }
    }

    private val mDatas: MutableList<WithdrawPanelData.TxConfig.BeanData.BeanItemData> = ArrayList()
    /**
     * -1 matches no position in onBindViewHolder, so no tile is highlighted until addAll or a tap
     * sets an index.
     */
    var selected = -1
        private set
    private var audio: String? = null

    fun clear() {
        if (mDatas.size != 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<WithdrawPanelData.TxConfig.BeanData.BeanItemData>?, selected: Int, audio: String?) {
        // A null list leaves the current items, selection and sound untouched. Any other list
        // fully replaces them.
        if (list == null) return
        clear()
        this.audio = audio
        this.selected = selected
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawalPayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.apply {
            flower.text = data.text
            if (position == selected) {
                itemBg.background = ImageUtil.createBackground("FCECEE", "FF3758", 1.5f, 6f)
            } else {
                itemBg.background = ImageUtil.createBackground("f5f5f5", "0d000000", 1f, 6f)
            }
            numberTv.text = data.flower
            itemBg.setOnClickListener {
                // This is the position captured at bind time. The full rebind below keeps it
                // current for every row.
                selected = position
                if (activity is WithdrawalActivity) {
                    activity.initToTxt(data.u)
                } else if (fragment is ChatWithdrawalDialog) {
                    fragment.initToTxt(data.u)
                }
                audio?.let {
                    if (it.isNotEmpty()) {
                        RoomSoundPool.startSound(context, it, 0)
                    }
                }
                // A full rebind is needed because two tiles change background: the previous one
                // and the new one.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
