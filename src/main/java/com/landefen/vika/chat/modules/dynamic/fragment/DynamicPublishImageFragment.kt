/*
 * Reads every image and video from MediaStore on an IO thread, merges them in descending
 * DynamicItem order, and shows them in a four-column grid through DynamicPublishAdapter. The
 * adapter and this fragment share the activity's DynamicPublishModel, whose selectItem holds the
 * picks. The next button checks that selection before asking the activity to move to position 1,
 * and the back button finishes the activity.
 */
package com.landefen.vika.chat.modules.dynamic.fragment

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.dynamic.adapter.DynamicPublishAdapter
import com.landefen.vika.chat.modules.dynamic.bean.DynamicItem
import com.landefen.vika.chat.viewmodel.DynamicPublishModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发布动态第一步：从本机相册选图片（最多 9 张）或一段视频，下一步进入编辑页
 */
class DynamicPublishImageFragment : BaseFragment() {
    /**
     * Resolved lazily, after attachment, from the hosting activity; a host other than
     * DynamicPublishActivity makes the cast throw.
     */
    private val viewModelPublish: DynamicPublishModel by lazy { (requireActivity() as DynamicPublishActivity).viewModelPublish }
    private val adapter by lazy { DynamicPublishAdapter(requireActivity(), viewModelPublish) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dynamic_publish_image, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.dynamic_image_recyclerview)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = adapter
        view.findViewById<ImageView>(R.id.dynamic_image_back).setOnClickListener {
            requireActivity().finish()
        }
        view.findViewById<TextView>(R.id.dynamic_image_next).setOnClickListener {
            // 没选任何图片或视频时不能进入下一步
            if (viewModelPublish.selectItem.value.isNullOrEmpty()) {
                requireContext().toast(resources.getString(R.string.dynamic_publish_pick))
                return@setOnClickListener
            }
            (requireActivity() as DynamicPublishActivity).setFragmentPosition(1)
        }
        // Runs on every view creation, so a recreated view reloads the gallery.
        loadMedia()
        return view
    }

    private fun loadMedia() {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                (queryImages() + queryVideos()).sortedDescending()
            }
            // Runs back on the main thread once withContext returns; clearing first means a reload
            // replaces the list instead of appending to it.
            adapter.clear()
            adapter.addData(list)
        }
    }

    private fun queryImages(): List<DynamicItem> {
        val result = mutableListOf<DynamicItem>()
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        // The projection order fixes the column indexes read below: 0 is the path, 1 the name, 2
        // the date added. A null cursor yields an empty list.
        requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a file path are skipped.
                val path = cursor.getString(0) ?: continue
                // DATE_ADDED is in seconds, so multiplying by 1000 gives milliseconds (1500
                // becomes 1,500,000); a missing name becomes an empty string.
                result.add(DynamicItem(path, cursor.getString(1) ?: "", cursor.getLong(2) * 1000))
            }
        }
        return result
    }

    private fun queryVideos(): List<DynamicItem> {
        val result = mutableListOf<DynamicItem>()
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
        )
        // Same layout as the image query, plus duration, width and height at indexes 3, 4 and 5.
        requireContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0) ?: continue
                val duration = cursor.getLong(3)
                // 时长为 0 的条目会被当成图片，跳过
                if (duration <= 0L) continue
                // Videos use the six-argument DynamicItem, which carries duration and size; images
                // use the three-argument form.
                result.add(
                    DynamicItem(
                        path, cursor.getString(1) ?: "", cursor.getLong(2) * 1000,
                        duration, cursor.getLong(4), cursor.getLong(5)
                    )
                )
            }
        }
        return result
    }
}
