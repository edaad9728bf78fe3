/*
 * Sets the spacing of each child in the blind box prize list from its adapter position; position 0
 * gets no offset.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 盲盒奖品列表间距: the box list is horizontal and reversed, so each prize after the first gets a
 * 4dp gap on its right, between it and the newer prize beside it.
 */
class BlindBoxItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view that is being removed reports position -1, so it also gets no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            // At density 3 the gap is 12 px; toInt drops fractions, so density 2.75 gives 11.
            outRect.right = (4 * parent.resources.displayMetrics.density).toInt()
        }
    }
}
