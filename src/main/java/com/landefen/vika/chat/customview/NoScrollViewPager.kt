/*
 * Gates swiping behind the noScroll flag. While the flag is true, both touch hooks answer false
 * without handing the event to ViewPager, so pages change only through setCurrentItem from code.
 */
package com.landefen.vika.chat.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages change only from code, unless setNoScroll(false) allows swiping.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var noScroll = true

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting leaves the touch with the page's own children, and not consuming it in
        // onTouchEvent lets it fall through to the parent.
        return !noScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !noScroll && super.onTouchEvent(ev)
    }
}
