/*
 * Encodes a link as a 300 by 300 QR bitmap with ZXingUtils, reads its pixels back, and decodes
 * them with ZXing's QRCodeReader to get the same text. It also shows that empty text yields no
 * bitmap.
 */
package com.landefen.utils

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZXingUtilsTest {

    @Test
    fun theShareLinkCodeScansBackToTheLink() {
        val link = "https://share.test/room?id=42"
        val bitmap = ZXingUtils.createQRImage(link, 300, 300, null)!!
        val pixels = IntArray(300 * 300)
        // Reads all 300 rows, with a stride of 300, into the pixel array.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300)
        // HybridBinarizer turns the luminance into black and white for the reader.
        val scanned = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
        assertEquals(link, scanned.text)
        assertNull(ZXingUtils.createQRImage("", 300, 300, null))
    }
}
