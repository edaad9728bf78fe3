/*
 * Sets the gaps of two feedback lists: a fixed right and bottom gap after each type chip, and a
 * four-column photo grid whose side gaps are worked out from each item's column.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ScreenUtil

/**
 * Spacing of the feedback type chips: a gap after every chip and below each row.
 */
class ContactUsTypeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = ScreenUtil.dip2px(8f)
        outRect.bottom = ScreenUtil.dip2px(8f)
    }
}

/**
 * Spacing of the feedback photo grid (4 columns): the gap is shared between neighbours so the
 * columns stay the same width.
 */
class ContactUsPhotoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = 4
        val space = ScreenUtil.dip2px(8f)
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = column * space / spanCount
        // With a space of 24, columns 0 to 3 get left/right gaps of 0/18, 6/12, 12/6 and 18/0, so
        // each cell gives up 18 and the columns stay equal.
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
