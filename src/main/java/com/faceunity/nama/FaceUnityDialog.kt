package com.faceunity.nama

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to pixels using the system display metrics, not a Context; for example 8f.dp is 16f
 * on a density-2.0 screen.
 */
val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }
