/*
 * Draws a column of index entries, A to Z plus any added through addIndex, in equal slots over the
 * padded height. A touch maps the finger's y to a slot and reports that slot's entry, while
 * updateListPosition marks the entry of the list's current position. The touched entry and the
 * current entry are drawn in the highlight colour, and every other entry in grey.
 */
package com.landefen.vika.chat.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside a list: touching or dragging over a letter tells the listener, and the
 * letter of the list's current position is drawn highlighted.
 */
class SideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(letter: String?)

        /**
         * The finger left the bar.
         */
        fun onReset()
    }

    private val indexList = ArrayList<String>().apply {
        ('A'..'Z').forEach { add(it.toString()) }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // The size is 11 sp, scaled by the user's font size setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnLetterChangeListener? = null
    private var currentLetter: String? = null
    private var touchedIndex = -1

    fun getIndexList(): List<String> = indexList

    fun addIndex(letter: String, position: Int) {
        // The position is clamped, so addIndex("#", 99) appends at the end and a negative position
        // inserts at the front.
        indexList.add(position.coerceIn(0, indexList.size), letter)
        invalidate()
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        this.listener = listener
    }

    /**
     * Highlights the letter of the list's current position.
     */
    fun updateListPosition(letter: String?) {
        if (currentLetter != letter) {
            currentLetter = letter
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexList.isEmpty()) return
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexList.size
        val x = width / 2f
        val fm = paint.fontMetrics
        indexList.forEachIndexed { i, letter ->
            paint.color = if (i == touchedIndex || letter == currentLetter) HIGHLIGHT else NORMAL
            val centerY = paddingTop + itemHeight * i + itemHeight / 2f
            // Subtracting half of ascent plus descent (ascent is negative) puts the middle of the
            // glyphs on the slot centre. With 520 px of height, no padding and 26 entries, each
            // slot is 20 px and A centres at y 10.
            canvas.drawText(letter, x, centerY - (fm.ascent + fm.descent) / 2f, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexList.size
        // Truncating and then clamping maps a finger above or below the bar to the first or last
        // entry. With 20 px slots, y = 45 gives index 2, which is C.
        val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, indexList.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The listener is told only when the slot changes, so a drag within one letter
                // reports it once.
                if (index != touchedIndex) {
                    touchedIndex = index
                    listener?.onLetterChange(indexList[index])
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                listener?.onReset()
                invalidate()
            }
        }
        // Accepting every event keeps the rest of the gesture coming to this view.
        return true
    }

    companion object {
        private const val NORMAL = Color.GRAY
        private const val HIGHLIGHT = Color.BLACK
    }
}
