/*
 * Wraps one filter call as a (Bitmap) -> Unit: the given bitmap, the fixed level and the beauty
 * manager go to FURenderHelp.setTrtcFilter.
 */
package com.faceunity.nama

import android.graphics.Bitmap

import com.tencent.liteav.beauty.TXBeautyManager

internal class FURenderManagerUpdateFaceUnityFilter(
    private val level: Float,
    private val beautyManager: TXBeautyManager
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        FURenderHelp.setTrtcFilter(it, level, beautyManager)
    }
}
