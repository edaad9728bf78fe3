/*
 * Replaces the layout manager's smooth scroll with a LinearSmoothScroller whose speed is fixed in
 * time per inch, so the same physical distance takes the same time at any screen density.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose smoothScrollToPosition moves slowly enough to be watched, as the
 * blind box draw does.
 */
class SmoothScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This returns milliseconds per pixel. At 480 dpi, 200 / 480 is about 0.42 ms, so
                // a 1000 px scroll runs for about 420 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 200f
    }
}
