/*
 * Holds the shadow values given to setShadowLayer and copies them onto the text paint whenever the
 * text is drawn. Until they are set, a radius of 0 removes any shadow the paint already carried.
 */
package com.landefen.vika.chat.customview

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Draws the spanned text with a shadow.
 */
class ShadowColorSpan : CharacterStyle(), UpdateAppearance {
    private var radius = 0f
    private var dx = 0f
    private var dy = 0f
    private var color = 0

    fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) {
        this.radius = radius
        this.dx = dx
        this.dy = dy
        this.color = color
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius, dx, dy, color)
    }
}
