/*
 * Shows up to nine attached pictures in a grid, followed by an add tile while fewer than nine are
 * present. Host fragments feed picked images in through addAll and empty the list with clear. The
 * add tile opens the photo picker for the remaining count, and a tap on a picture previews all of
 * them. A long press offers deletion and then calls the host's deleteItem. Every bind and click
 * handler reads mDatas, so each change to it is followed by a full refresh.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.me.fragment.ContactUsFragment
import com.landefen.vika.chat.modules.me.fragment.ReportFragment
import com.landefen.vika.chat.modules.workorder.fragment.ContactReplyFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemContactUsImageBinding

/**
 * The add tile and the delete callback act only when the fragment is a ContactUsFragment,
 * ReportFragment or ContactReplyFragment; other BaseKtFragment types get no action.
 */
class ContactUsImageAdapter(
    private val context: Context,
    private val fragment: BaseKtFragment
) :
    RecyclerView.Adapter<ContactUsImageAdapter.ViewHolder>() {
    /**
     * Public mutable list where index i is adapter position i; position mDatas.size, when shown,
     * is the add tile.
     */
    val mDatas: MutableList<ImageItem> = ArrayList()

    class ViewHolder(itemBinding: ItemContactUsImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemContactUsImageBinding
        var avatarSize = 0

        init {
            // The square side is a quarter of the width left after two 24dp margins, e.g. 1080px
            // at 3x density gives (1080 - 72 - 72) / 4 = 234px.
            avatarSize =
                (ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24) - OtherUtils.dpToPx(24)) / 4
            this.binding = itemBinding
            val layoutParams = binding.photo.layoutParams
            layoutParams.width = avatarSize
            layoutParams.height = avatarSize
            binding.photo.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemContactUsImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun clear() {
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<ImageItem>) {
        mDatas.addAll(list)
        // Over the limit: drop the first item that has no path
        if (mDatas.size > IMAGE_WITH) {
            for ((index, value) in mDatas.withIndex()) {
                if (TextUtils.isEmpty(value.path)) {
                    mDatas.removeAt(index)
                    break;
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This row exists only when fewer than nine images are attached, since only then does
        // getItemCount add the extra slot.
        if (position == mDatas.size) {
            holder.binding.add.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                when (fragment) {
                    is ContactUsFragment -> {
                        // The picker limit is the number of free slots, e.g. 3 attached images
                        // allow up to 6 more.
                        AppHelper.pickPhotos(
                            context,
                            IMAGE_WITH - mDatas.size,
                            true,
                            false,
                            fragment
                        )
                    }
                    is ReportFragment -> {
                        AppHelper.pickPhotos(
                            context,
                            IMAGE_WITH - mDatas.size,
                            true,
                            false,
                            fragment
                        )
                    }
                    is ContactReplyFragment -> {
                        AppHelper.pickPhotos(
                            context,
                            IMAGE_WITH - mDatas.size,
                            true,
                            false,
                            fragment
                        )
                    }
                }
            }
            // A recycled holder may still carry a picture and a long-press delete from an image
            // row, so both are reset here.
            holder.binding.photo.setImageDrawable(null)
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.binding.add.visibility = View.GONE
            val item = mDatas[position]
            ImageUtil.loadImage(holder.binding.photo, item.path, roundCorner = 6f)
            holder.itemView.setOnClickListener {
                // Taps are ignored until the image has loaded.
                if (holder.binding.photo.drawable == null) return@setOnClickListener
                val temp: ArrayList<String> = arrayListOf()
                // The preview gets every attachment as a file URL and opens at the tapped index.
                for (i in 0 until mDatas.size) {
                    temp.add(OtherUtils.getFileUrl(mDatas[i].path))
                }
                ImageUtils.previewPhoto(context, temp, position)
            }
            holder.itemView.setOnLongClickListener {
                // The position captured at bind time stays current because every list change calls
                // notifyDataSetChanged, which rebinds all rows.
                deleteItem(position)
                // Returning true consumes the long press so the click handler does not also fire.
                true
            }
        }
    }

    private fun deleteItem(position: Int) {
        // Shows a one-entry menu; only if it is picked is the item removed, the grid redrawn and
        // the host fragment's deleteItem called.
        PopMenuView.getInstance().addMenu(
            context.resources.getString(R.string.delete_picture)
        ) {
            mDatas.removeAt(position)
            notifyDataSetChanged()
            when (fragment) {
                is ContactUsFragment -> {
                    fragment.deleteItem()
                }
                is ReportFragment -> {
                    fragment.deleteItem()
                }
                is ContactReplyFragment -> {
                    fragment.deleteItem()
                }
            }

        }.show(context)
    }


    override fun getItemCount(): Int {
        // One more than the image count while below the limit, for the add tile, e.g. 4 images
        // give 5 rows and 9 images give 9.
        return if (mDatas.size < IMAGE_WITH) mDatas.size + 1 else IMAGE_WITH
    }


    companion object {
        const val IMAGE_WITH = 9
    }

}
