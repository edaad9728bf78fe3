/*
 * Sets the sans-serif-thin family after the TextView constructor has read the XML attributes, so
 * any typeface given in XML is replaced.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text in the system's thin sans-serif face.
 */
class ThinTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
    }
}
