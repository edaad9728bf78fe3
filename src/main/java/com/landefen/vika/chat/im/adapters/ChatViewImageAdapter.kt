/*
 * Shows picture entries as fixed-size square cells in a RecyclerView. Tapping a cell whose image
 * has loaded opens a preview of every picture in the list, starting at the tapped one. addAll
 * replaces the current contents rather than appending to them, so the adapter always mirrors the
 * last list it was given.
 */
package com.landefen.vika.chat.im.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemDefaultImageBinding

class ChatViewImageAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatViewImageAdapter.ViewHolder>() {

    /**
     * Backing list, replaced wholesale through addAll or emptied through clear.
     */
    private val mDatas: MutableList<ChatViewData.DynamicPicsData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewImageAdapter.ViewHolder {
        val binding = ItemDefaultImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun clear() {
        // Skips the refresh when the list is already empty, so addAll on an empty adapter notifies
        // only once.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<ChatViewData.DynamicPicsData>) {
        clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = mDatas[position]
        ImageUtil.loadImage(holder.binding.photo, mData.photo, false, false, 6f)

        holder.itemView.setOnClickListener {
            // Ignores taps until an image has been set on the view.
            if (holder.binding.photo.drawable == null) {
                return@setOnClickListener
            }
            val photos = ArrayList<String>()
            // Builds the preview URLs from the whole list at tap time, so position indexes into
            // the same order the cells show.
            for (i in mDatas.indices) {
                photos.add(OtherUtils.getFileUrl(mDatas[i].photo))
            }

            //预览照片
            ImageUtils.previewPhoto(context, photos, position)
        }
    }

    override fun getItemCount() = mDatas.size

    class ViewHolder(val binding: ItemDefaultImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var avatarSize: Int = 0

        init {
            // Forces every cell to the same 40dp square, overriding the inflated layout's own
            // width and height.
            avatarSize = OtherUtils.dpToPx(40)
            val lp = binding.photo.layoutParams
            lp.width = avatarSize
            lp.height = avatarSize
            binding.photo.layoutParams = lp
        }
    }
}
