/*
 * Lets the user pick one string by scrolling a ScrollView whose single LinearLayout holds one
 * TextView per row. setItems builds the padded rows and measures the row height from the first
 * one. Every scroll recolours the row nearest the middle. When a touch ends, a runnable polls
 * scrollY until it stops, then snaps to a whole row and reports it. setSeletion scrolls in code
 * and reports only after setNeedCallBackAuto(true).
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * 开播时间滚轮: a vertical list of items with OFFSET empty rows above and below, so the selected
 * item sits in the middle of 2 * OFFSET + 1 visible rows. Indexes passed to the listener count
 * the leading empty rows, e.g. the first item is reported as OFFSET.
 */
class RoomStartLiveWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    companion object {
        /**
         * Number of padding rows on each side, and also the number of rows shown above and below
         * the middle.
         */
        private const val OFFSET = 2
        /**
         * Milliseconds between scroll-position checks after the finger lifts.
         */
        private const val STOP_CHECK_DELAY = 50L
    }

    interface OnWheelViewListener {
        fun onSelected(selectedIndex: Int, item: String)
    }

    private val views = LinearLayout(context)
    private val items = ArrayList<String>()
    private var itemHeight = 0
    /**
     * Index into items, padding included; it starts at OFFSET, the first real item.
     */
    private var selectedIndex = OFFSET
    private var needCallBackAuto = false
    private var listener: OnWheelViewListener? = null
    /**
     * The scrollY seen at the previous check; the scroll counts as stopped once two checks agree.
     */
    private var lastScrollY = 0

    private val scrollStopCheck = object : Runnable {
        override fun run() {
            // Still moving: the new position is remembered and checked again later.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY
                postDelayed(this, STOP_CHECK_DELAY)
                return
            }
            // No row has been measured yet, so there is no row to snap to.
            if (itemHeight == 0) return
            // Snaps to the nearest row, then reports it.
            val remainder = scrollY % itemHeight
            val divided = scrollY / itemHeight
            if (remainder == 0) {
                selectedIndex = divided + OFFSET
                onSelectedCallBack()
            } else if (remainder > itemHeight / 2) {
                // The snap scroll triggers onScrollChanged but not another stop check, which is
                // posted only on a touch release.
                smoothScrollTo(0, scrollY - remainder + itemHeight)
                selectedIndex = divided + OFFSET + 1
                onSelectedCallBack()
            } else {
                smoothScrollTo(0, scrollY - remainder)
                selectedIndex = divided + OFFSET
                onSelectedCallBack()
            }
        }
    }

    init {
        isVerticalScrollBarEnabled = false
        views.orientation = LinearLayout.VERTICAL
        addView(views)
    }

    fun setItems(list: List<String>) {
        items.clear()
        // The padding rows let the first and last real items reach the middle row.
        repeat(OFFSET) { items.add("") }
        items.addAll(list)
        repeat(OFFSET) { items.add("") }
        // Old rows are dropped so that repeated calls do not stack lists.
        views.removeAllViews()
        for (item in items) {
            views.addView(createView(item))
        }
        // Colours the first real item, which sits in the middle at scrollY 0.
        refreshItemView(0)
    }

    /**
     * position is the index in the list given to setItems, without the empty rows.
     */
    fun setSeletion(position: Int) {
        // Stored at once, so a callback from the post below reports this row even before the
        // scroll ends.
        selectedIndex = position + OFFSET
        // Posted so the scroll runs after layout. Scrolling by position * itemHeight puts that
        // item in the middle row; for example, position 3 scrolls down 3 rows.
        post {
            smoothScrollTo(0, position * itemHeight)
            if (needCallBackAuto) onSelectedCallBack()
        }
    }

    fun setNeedCallBackAuto(needCallBackAuto: Boolean) {
        this.needCallBackAuto = needCallBackAuto
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    private fun createView(item: String): TextView {
        val tv = TextView(context)
        tv.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tv.setSingleLine(true)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tv.text = item
        tv.gravity = Gravity.CENTER
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        tv.setPadding(padding, padding, padding, padding)
        // Only the first row is measured, and every row is assumed to share its height. That holds
        // while all rows share text size, padding and single-line mode.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            itemHeight = tv.measuredHeight
            // The wheel shows five rows; its list holds all of them, so that it scrolls.
            layoutParams = layoutParams?.apply { height = itemHeight * (OFFSET * 2 + 1) }
        }
        return tv
    }

    private fun refreshItemView(y: Int) {
        if (itemHeight == 0) return
        // Picks the row nearest the middle with the same rounding as the stop check. With
        // itemHeight 60 and y 100: 1 + OFFSET gives 3, and remainder 40 > 30 raises it to 4.
        var position = y / itemHeight + OFFSET
        val remainder = y % itemHeight
        if (remainder > itemHeight / 2) position++
        for (i in 0 until views.childCount) {
            val itemView = views.getChildAt(i) as? TextView ?: continue
            // The middle row gets the highlight colour; every other row, padding included, gets
            // the plain one.
            itemView.setTextColor(if (i == position) Color.parseColor("#FF3758") else Color.parseColor("#BBBBBB"))
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshItemView(t)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            // Polling starts only when the finger lifts, so a fling is followed until scrollY
            // settles.
            lastScrollY = scrollY
            postDelayed(scrollStopCheck, STOP_CHECK_DELAY)
        }
        return super.onTouchEvent(ev)
    }

    override fun fling(velocityY: Int) {
        // A third of the velocity keeps a fling within a few rows.
        super.fling(velocityY / 3)
    }

    private fun onSelectedCallBack() {
        val index = selectedIndex
        // An index outside items, for example from setSeletion with a bad position, is not
        // reported.
        if (index in items.indices) listener?.onSelected(index, items[index])
    }
}
