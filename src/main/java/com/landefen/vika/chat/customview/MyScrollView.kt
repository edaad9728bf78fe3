package com.landefen.vika.chat.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll container of the profile editor.
 */
class MyScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
