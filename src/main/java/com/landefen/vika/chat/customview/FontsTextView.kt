/*
 * Text view that sets the font from the app asset fonts/textfonts.ttf, which each instance loads
 * again when it is constructed.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class FontsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    init {
        // 加载自定义字体
        val typeface = Typeface.createFromAsset(context.assets, "fonts/textfonts.ttf")
        setTypeface(typeface)
    }
}
