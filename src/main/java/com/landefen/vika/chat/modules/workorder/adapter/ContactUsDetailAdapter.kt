/*
 * RecyclerView adapter over a list of WorkOrder messages. addAll appends only new entries and
 * reports the inserted range. onBindViewHolder fills each row and resets the photo and video parts
 * on every bind, because rows are recycled. Each photo pager gets its own PhotoAdapter and a row
 * of dots, kept in step through a page listener.
 */
package com.landefen.vika.chat.modules.workorder.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.landefen.vika.R
import com.landefen.vika.chat.modules.workorder.model.WorkOrder
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemContactUsDetailBinding

/**
 * Messages of one ticket's thread (customer/view): text, time, and the photos in a pager or the
 * video. Shared by ContactUsDetailFragment and ReportDetailFragment.
 */
class ContactUsDetailAdapter(private val context: Context, private val fragment: Fragment) :
    RecyclerView.Adapter<ContactUsDetailAdapter.ViewHolder>() {

    val mDatas = mutableListOf<WorkOrder>()

    class ViewHolder(val binding: ItemContactUsDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemContactUsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Notifies only when something was removed, so clearing an empty list causes no redraw.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<WorkOrder?>) {
        val count = mDatas.size
        // Drops nulls and skips entries equal to one already held, using WorkOrder's data-class
        // equality. With 3 held and [a, null, an item already held, b] passed in, 2 are added and
        // notifyItemRangeInserted(3, 2) is sent.
        list.filterNotNull().forEach { if (!mDatas.contains(it)) mDatas.add(it) }
        if (count != mDatas.size) {
            notifyItemRangeInserted(count, mDatas.size - count)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.apply {
            itemTitle.text = data.title
            itemTime.text = data.created_at_text
            val photos = data.photos
            if (photos.isNullOrEmpty()) {
                photoLayout.visibility = View.GONE
            } else {
                photoLayout.visibility = View.VISIBLE
                // A fresh PagerAdapter on each bind keeps a recycled row from showing the previous
                // message's photos.
                photoViewpager.adapter = PhotoAdapter(photos)
                // Old dots are removed first; otherwise a recycled row would keep the dots from
                // its earlier message.
                photoPoint.removeAllViews()
                photoPoint.visibility = if (photos.size > 1) View.VISIBLE else View.GONE
                for (i in photos.indices) {
                    val point = RadioButton(context)
                    // The dot's id equals its page index, which lets check(position) select it
                    // directly.
                    point.id = i
                    // The dots only follow the pager; tapping them does nothing.
                    point.isClickable = false
                    photoPoint.addView(point)
                }
                photoPoint.check(0)
                // Without this, recycled pagers would pile up listeners from earlier binds.
                photoViewpager.clearOnPageChangeListeners()
                photoViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        photoPoint.check(position)
                    }
                })
            }
            if (TextUtils.isEmpty(data.video_url)) {
                videoLayout.visibility = View.GONE
            } else {
                videoLayout.visibility = View.VISIBLE
                ImageUtil.loadImage(video.posterImageView, data.video_cover, false)
                video.setUp(data.video_url, context.resources.getString(R.string.video))
            }
        }
    }

    override fun getItemCount() = mDatas.size

    private class PhotoAdapter(private val photos: List<String>) : PagerAdapter() {
        override fun getCount() = photos.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so identity is the test,
         * and destroyItem can remove it as a View.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageUtil.loadImage(image, photos[position], false)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
