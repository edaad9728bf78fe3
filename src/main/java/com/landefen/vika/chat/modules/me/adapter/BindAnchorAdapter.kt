/*
 * Manages a grid of up to four picked photos, followed by an add cell while there is room. Tapping
 * the add cell opens the picker and appends the picked items at once. When the context is
 * BindAnchorActivity, those items are then uploaded, and the upload callback rewrites the names of
 * the newly added items and refreshes just their images through the "upload" payload. The upLoad
 * state set along this path controls deletion: a long press offers removal only after an upload
 * has completed.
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
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.me.BindAnchorActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemBindAnchorBinding

class BindAnchorAdapter(private val context: Context) : RecyclerView.Adapter<BindAnchorAdapter.ViewHolder>() {
    val mDatas: MutableList<ImageItem> = mutableListOf()
    /**
     * Starts at EMPTY, becomes UPLOADING when photos are picked, and becomes COMPLETE when the
     * upload callback runs.
     */
    var upLoad: UpLoad = UpLoad.EMPTY

    enum class UpLoad {
        EMPTY, UPLOADING, COMPLETE
    }

    class ViewHolder(itemBinding: ItemBindAnchorBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        init {
            // 每行四个正方形格子
            val itemWidth = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(48f)) / 4
            // Each cell is a square whose side is a quarter of the screen width minus 48 dp; e.g.
            // on a 1080 px screen where 48 dp is 144 px, each side is 234 px.
            val imageParams = binding.itemImage.layoutParams
            imageParams.width = itemWidth
            imageParams.height = itemWidth
            binding.itemImage.layoutParams = imageParams

            val addParams = binding.itemAdd.layoutParams
            addParams.width = itemWidth
            addParams.height = itemWidth
            binding.itemAdd.layoutParams = addParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemBindAnchorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Items beyond the fourth are dropped: with 3 stored and 2 given, only the first of the two is
     * kept.
     */
    fun addAll(list: List<ImageItem>) {
        val startPosition = mDatas.size  // 记录插入前的元素数量
        list.forEach {
            if (mDatas.size < 4) mDatas.add(it)  // 确保最多4个元素
        }
        notifyDataSetChanged()
    }

    /**
     * When the payload list contains "upload", only the image is reloaded from the item's updated
     * name, and listeners and the add cell are left as they are.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)  // 调用常规的绑定
        } else {
            for (payload in payloads) {
                // 如果有 payload（即局部刷新），处理更新操作
                if (payload is String) {
                    val item = mDatas[position]
                    if (TextUtils.equals(payload, "upload")) {
                        // 只更新图片相关的数据
                        ImageUtil.loadImage(holder.binding.itemImage, item.name, false, false, 10f)
                    }
                }
            }
        }
    }

    /**
     * The slot at index mDatas.size exists only while fewer than four photos are stored, and it
     * acts as the add button.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 根据位置判断是添加按钮还是图片
        if (position == mDatas.size) {
            holder.binding.itemAdd.visibility = View.VISIBLE
            holder.binding.itemAdd.setOnClickListener {
                pickPhotos()  // 点击添加图片
            }
        } else {
            val item = mDatas[position]
            holder.binding.itemAdd.visibility = View.GONE
            // 加载图片
            ImageUtil.loadImage(holder.binding.itemImage, item.name, false, false, 10f)
            // The preview gets URLs for every stored photo and opens at the tapped position.
            holder.binding.itemImage.setOnClickListener {
                val imgData = ArrayList<String>()
                for (data in mDatas) {
                    imgData.add(OtherUtils.getFileDomainUrl(data.name))
                }
                ImageUtils.previewPhoto(context, imgData, position)
            }

            // Returning false leaves the long press unconsumed.
            holder.binding.itemImage.setOnLongClickListener {
                showDelete(position)
                false
            }
        }
    }

    /**
     * The picker is limited to the free slots, e.g. 4 - 1 = 3 when one photo is already shown.
     */
    private fun pickPhotos() {
        val count = 4 - mDatas.size
        AppHelper.pickPhotos(context, count, true, false) { it, _ ->
            upLoad = UpLoad.UPLOADING
            addAll(it!!)
            if (context is BindAnchorActivity) {
                context.upLoadImages(it) {
                    upLoad = UpLoad.COMPLETE
                    if (it != null && it.size > 0 && !TextUtils.isEmpty(it[0]?.name)) {
                        // The upload result maps onto the tail of mDatas: with 3 stored and 2
                        // results, startIndex is 1, so items 1 and 2 take results 0 and 1.
                        val startIndex = mDatas.size - it.size
                        for (i in startIndex until mDatas.size) {
                            mDatas[i].name = it[i - startIndex]?.name
                            notifyItemChanged(i, "upload")
                        }
                    }
                }
            }
        }
    }

    /**
     * Removal is offered only in the COMPLETE state; while EMPTY or UPLOADING a toast is shown
     * instead. The full refresh after removal rebinds every position and brings back the add cell.
     */
    private fun showDelete(position: Int) {
        if (upLoad == UpLoad.COMPLETE) {
            PopMenuView.getInstance().addMenu("删除照片") {
                mDatas.removeAt(position)
                notifyDataSetChanged()
            }.show(context)
        } else {
            context.toast(context.resources.getString(R.string.toast_dynamic_sending))
        }
    }

    /**
     * Two photos give three cells, two images plus the add cell; four photos give four cells and
     * no add cell.
     */
    override fun getItemCount() = if (mDatas.size < 4) mDatas.size + 1 else 4
}
