/*
 * Text view that applies the font asset fonts/lkfont.ttf as its typeface when it is constructed.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BlodTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Reads the asset for every instance; a missing file makes createFromAsset throw.
        val fontFamily = Typeface.createFromAsset(context.assets, "fonts/lkfont.ttf")
        //动态生成
        typeface = fontFamily

    }

}
