/*
 * Spaces the gifts in today's prize pool list by adding a left offset to every child except the
 * first.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 今日奖池列表间距: every gift after the first gets a 2dp gap before it.
 */
class BlindBoxTodayItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // Converts dp to pixels by density and truncates: density 2.75 gives 5.5, which
            // becomes 5.
            outRect.left = (2 * parent.resources.displayMetrics.density).toInt()
        }
    }
}
