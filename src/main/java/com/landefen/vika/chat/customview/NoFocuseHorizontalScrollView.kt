package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that does not scroll to a child when the child takes the focus, so the
 * flying banners keep their own scroll position.
 */
class NoFocuseHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // The distance the view would scroll to show the focused child.
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
