/*
 * Renders a string as a black-and-white QR code bitmap, optionally with a logo drawn over its
 * center. `createQRImage` encodes with ZXing's `QRCodeWriter` using UTF-8 and zero margin, then
 * copies the module matrix into an ARGB pixel array. When a logo is given, the result goes through
 * `addLogo`. A `WriterException` is printed and yields null.
 */
package com.landefen.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object ZXingUtils {
    /**
     * 生成二维码
     *
     * @param url     二维码的地址
     * @param width   位图宽
     * @param height  位图高
     * @param logoBitmap 需要显示在二维码中间的图片
     * @return position 生成的位图
     */
    fun createQRImage(url: String?, width: Int, height: Int, logoBitmap: Bitmap?): Bitmap? {
        var position: Bitmap? = null
        try {
            // Null or empty input returns null before any encoding. The empty-string and length
            // checks test the same case.
            if (url == null || "" == url || url.length < 1) {
                return null
            }
            val hists = Hashtable<EncodeHintType, Any?>()
            hists[EncodeHintType.CHARACTER_SET] = "utf-8"
            hists[EncodeHintType.MARGIN] = 0
            val qrCodeWriter = QRCodeWriter()
            val bitMatrix: BitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hists)
            // The pixels are stored row by row at y * width + x. For example, with width 200,
            // point (3, 2) lands at index 403. The loop reads only coordinates inside width by
            // height.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        // -0x1000000 is opaque black (0xFF000000), and -0x1 is opaque white
                        // (0xFFFFFFFF).
                        pixels[y * width + x] = -0x1000000
                    } else {
                        pixels[y * width + x] = -0x1
                    }
                }
            }
            position = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            position.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logoBitmap != null) {
                // `addLogo` returns null only for a null source, which cannot happen here. The
                // fallback keeps the plain code.
                position = addLogo(position, logoBitmap) ?: position
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return position
    }

    /**
     * 在位图中间添加Logo图片
     *
     * @param src  位图
     * @param logo 需要显示在二维码中间的图片
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        // A null source gives null. A null logo returns the source unchanged, without making a
        // copy.
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        // 获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // logo大小为二维码宽高的1/5
        val scaleFactor = srcWidth * 0.2f / logoWidth
        val scaleFactorY = srcHeight * 0.2f / logoHeight
        val bitmap: Bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling around the center pivot keeps the logo, drawn centered in unscaled
            // coordinates below, centered after scaling.
            canvas.scale(
                scaleFactor,
                scaleFactorY,
                (srcWidth / 2).toFloat(),
                (srcHeight / 2).toFloat()
            )
            canvas.drawBitmap(
                logo,
                ((srcWidth - logoWidth) / 2).toFloat(),
                ((srcHeight - logoHeight) / 2).toFloat(),
                null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            e.stackTrace
        }
        return bitmap
    }

}
