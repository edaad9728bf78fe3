/*
 * A Bitmap callback that applies the bitmap as a filter through FURenderHelp, with the level and
 * beauty manager it holds.
 */
package com.faceunity.nama

import android.graphics.Bitmap
import com.tencent.liteav.beauty.TXBeautyManager

internal class FURenderManagerLoadBeautyFunction constructor(
    private val lvJingLevel: Float, private val beautyManager: TXBeautyManager
) : (Bitmap) -> Unit {
    override fun invoke(filterBitmap: Bitmap) {
        FURenderHelp.setTrtcFilter(filterBitmap, lvJingLevel, beautyManager)
    }
}
