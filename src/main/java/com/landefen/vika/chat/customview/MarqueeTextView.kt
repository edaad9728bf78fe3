/*
 * Forces a one-line marquee from construction on. The init block sets the ellipsis mode and the
 * selection, and isFocused always answers true, so the marquee runs even while another view holds
 * the focus.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls when it is too long, without needing the focus.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the scrolling forever.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    // A marquee runs only in a focused view.
    override fun isFocused(): Boolean = true
}
