/*
 * Spaces the horizontal zone tabs, converting dp to pixels with the screen density on every call.
 */
package com.landefen.vika.chat.modules.index.game

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向分区标签的间距：首项左边 15dp，其余项之间 8dp，末项右边 15dp
 */
class ZoneItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) (15 * density).toInt() else (8 * density).toInt()
        // With density 2 and three items, item 0 gets left 30px, item 1 gets left 16px, and item 2
        // gets left 16px and right 30px. A lone item gets 30px on both sides.
        outRect.right = if (position == count - 1) (15 * density).toInt() else 0
    }
}
