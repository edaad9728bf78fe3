/*
 * Shows a row of square photo thumbnails and opens a full-screen preview of the whole set from the
 * tapped photo. addAll replaces the contents rather than appending, and each holder sizes its
 * thumbnail from the screen width once, when it is created.
 */
package com.landefen.vika.chat.modules.index.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.vika.chat.model.DynamicPicsBean
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemDefaultImageBinding

class IndexNearImageAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<IndexNearImageAdapter.ViewHolder>() {

    private val mDatas: MutableList<DynamicPicsBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDefaultImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<DynamicPicsBean>) {
        clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.photo, bean.photo, roundCorner = 6F)
        // Taps are ignored until the thumbnail has a drawable. Every photo is then turned into a
        // file URL so the preview can swipe through the full list, starting at this position.
        holder.itemView.setOnClickListener {
            if (holder.binding.photo.drawable == null) return@setOnClickListener
            val list = ArrayList<String>()
            for (i in mDatas.indices) {
                list.add(OtherUtils.getFileUrl(mDatas[i].photo))
            }
            ImageUtils.previewPhoto(context, list, position)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemDefaultImageBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
        /**
         * Four thumbnails share the width left after 74dp and 31dp of margins. At a width of 1080
         * px and density 3 this is (1080 − 222 − 93) / 4 = 191 px, using integer division.
         */
        var avatarSize =
            (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(50 + 12 * 2) - OtherUtils.dpToPx(31)) / 4

        init {
            val layoutParams = itemBinding.photo.layoutParams
            layoutParams.width = avatarSize
            layoutParams.height = avatarSize
            itemBinding.photo.layoutParams = layoutParams
        }
    }
}
