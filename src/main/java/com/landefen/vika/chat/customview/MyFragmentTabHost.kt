package com.landefen.vika.chat.customview

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentTabHost

/**
 * The bottom tabs of the main screen.
 */
@Suppress("DEPRECATION")
class MyFragmentTabHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FragmentTabHost(context, attrs)
