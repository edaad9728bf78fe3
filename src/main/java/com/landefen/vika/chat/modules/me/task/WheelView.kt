/*
 * Works as a scrolling text picker. setItems puts offset blank rows before and after the items, so
 * that scrollY / itemHeight is directly the index of the centred item. The row height comes from
 * the first row ever created, and the wheel's own height is then set from it. onScrollChanged
 * recolours the middle row while scrolling. After a finger lift, scrollStopCheck polls every 50 ms
 * until the scroll stops, then snaps to a row boundary and reports the index.
 */
package com.landefen.vika.chat.modules.me.task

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
 * The picker wheel of the profile dialogs (BottomDialog, CityBottomDialog): a vertical list with
 * offset empty rows above and below, so the selected item sits in the middle of 2 * offset + 1
 * visible rows. The listener gets the index in the list given to setItems, and that item.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface OnWheelViewListener {
        fun onSelected(selectedIndex: Int, item: String)
    }

    private val views = LinearLayout(context)
    private val items = ArrayList<String>()
    private var offset = 1
    private var itemHeight = 0
    private var selectedIndex = 0
    private var needCallBackAuto = false
    private var listener: OnWheelViewListener? = null
    /**
     * Scroll position seen on the previous poll; two equal readings mean the scroll has stopped.
     */
    private var lastScrollY = 0

    private val scrollStopCheck = object : Runnable {
        override fun run() {
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY
                postDelayed(this, 50L)
                return
            }
            // itemHeight stays 0 until a row has been created, so there is nothing to snap to
            // before setItems.
            if (itemHeight == 0) return
            // Snaps to the nearest row, then reports it.
            val remainder = scrollY % itemHeight
            val divided = scrollY / itemHeight
            if (remainder == 0) {
                selectedIndex = divided
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, scrollY - remainder + itemHeight)
                selectedIndex = divided + 1
            } else {
                smoothScrollTo(0, scrollY - remainder)
                selectedIndex = divided
            }
            onSelectedCallBack()
        }
    }

    init {
        isVerticalScrollBarEnabled = false
        views.orientation = LinearLayout.VERTICAL
        addView(views)
    }

    /**
     * Number of rows shown above and below the selected one; set it before setItems.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setItems(list: List<String>?) {
        items.clear()
        if (list != null) items.addAll(list)
        views.removeAllViews()
        // The row height comes from whichever row is created first, which is a blank row when
        // offset is above 0.
        repeat(offset) { views.addView(createView("")) }
        for (item in items) views.addView(createView(item))
        repeat(offset) { views.addView(createView("")) }
        // Only the colours are refreshed at the current scroll position; selectedIndex is left
        // unchanged.
        refreshItemView(scrollY)
    }

    /**
     * position is the index in the list given to setItems.
     */
    fun setSeletion(position: Int) {
        // The scroll is posted so it runs after layout. For example, position 3 with itemHeight 60
        // scrolls to 180, which puts item 3 in the middle row.
        selectedIndex = position
        post {
            scrollTo(0, position * itemHeight)
            refreshItemView(position * itemHeight)
            // A selection set from code reaches the listener only after setNeedCallBackAuto(true).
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
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tv.text = item
        tv.gravity = Gravity.CENTER
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        tv.setPadding(padding, padding, padding, padding)
        // Only the first row is measured, and all rows share that height, which the snapping and
        // colouring maths rely on. It is done once, so a later setOffset does not resize the
        // wheel.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            itemHeight = tv.measuredHeight
            // Sets the wheel to 2 * offset + 1 rows tall; this has an effect only if layout params
            // already exist at that moment.
            layoutParams = layoutParams?.apply { height = itemHeight * (offset * 2 + 1) }
        }
        return tv
    }

    private fun refreshItemView(y: Int) {
        if (itemHeight == 0) return
        // Finds the child in the middle row: the top visible child plus offset, moved one further
        // past half a row. With itemHeight 60, offset 1 and y 100, this gives 1 + 1 = 2, and the
        // remainder 40 raises it to 3, which is the child for item 2.
        var position = y / itemHeight + offset
        if (y % itemHeight > itemHeight / 2) position++
        for (i in 0 until views.childCount) {
            // Children all come from createView; the cast guard just skips anything else.
            val itemView = views.getChildAt(i) as? TextView ?: continue
            itemView.setTextColor(if (i == position) Color.parseColor("#333333") else Color.parseColor("#BBBBBB"))
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshItemView(t)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            lastScrollY = scrollY
            // Only a finger lift starts settle detection; scrolls set from code, as in
            // setSeletion, do not pass through here.
            postDelayed(scrollStopCheck, 50L)
        }
        return super.onTouchEvent(ev)
    }

    private fun onSelectedCallBack() {
        val index = selectedIndex
        // Indices outside items, such as on a wheel with no items, produce no call.
        if (index in items.indices) listener?.onSelected(index, items[index])
    }
}
