/*
 * Image helpers built on Fresco and the Android graphics classes: avatar frames on a
 * SimpleDraweeView, rounded backgrounds from hex colour strings, the photo viewer route opened
 * through ARouter, and shrinking an image file to a side and byte limit.
 */
package com.landefen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.landefen.utils.ext.dp
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    /** 压缩后的图片不超过 1M */
    private const val MAX_IMAGE_BYTES = 1024 * 1024

    /** 压缩时长边不超过的像素 */
    private const val MAX_IMAGE_SIDE = 1920

    /**
     * 头像框：有动态框(framePro)时播放动态框，否则显示静态框(frame)；有框时隐藏默认头像底 bgView，
     * 没有框时隐藏框并显示 bgView。isBig 为 true 时按原图大小解码。
     */
    @JvmStatic
    @JvmOverloads
    fun setAvatarFrame(frame: String?, framePro: String?, frameView: SimpleDraweeView?, bgView: View?, isBig: Boolean = false) {
        // The animated frame wins whenever it is non-empty, even if frame is also set.
        val path = if (!TextUtils.isEmpty(framePro)) framePro else frame
        if (TextUtils.isEmpty(path)) {
            // Clearing the tag means the next non-empty path always loads again instead of
            // matching the old one.
            frameView?.tag = null
            frameView?.setImageDrawable(null)
            frameView?.visibility = View.GONE
            bgView?.visibility = View.VISIBLE
            return
        }
        bgView?.visibility = View.GONE
        frameView ?: return
        frameView.visibility = View.VISIBLE
        // The tag holds the path shown, so binding the same frame again keeps the running animation.
        if (TextUtils.equals(frameView.tag as? CharSequence, path)) return
        val uri = Uri.parse(UrlHelper.getFileDomainUrl(path))
        // With isBig the image decodes at full size; otherwise getImageRequest scales it to the
        // view's max width and height when both are set.
        val request = if (isBig) ImageRequestBuilder.newBuilderWithSource(uri).build()
        else OtherUtils.getImageRequest(uri, frameView)
        frameView.controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setOldController(frameView.controller)
            .setImageRequest(request)
            .build()
        frameView.tag = path
    }

    /**
     * 圆角背景，颜色写作不带 # 的 6 或 8 位十六进制（如 "b3FFC21D"），描边宽度和圆角单位为 dp
     */
    @JvmStatic
    @JvmOverloads
    fun createBackground(colorSolid: String?, colorStroke: String?, widthStroke: Float = 0f, radius: Int = 0): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            if (!TextUtils.isEmpty(colorSolid)) {
                // Color.parseColor throws IllegalArgumentException on text that is not a valid hex
                // colour; with 8 digits the first two are alpha.
                setColor(Color.parseColor("#$colorSolid"))
            }
            if (!TextUtils.isEmpty(colorStroke)) {
                setStroke(widthStroke.dp.toInt(), Color.parseColor("#$colorStroke"))
            }
            // Both stroke width and radius go through the dp extension, so a radius of 8 becomes 8
            // dp in pixels.
            cornerRadius = radius.toFloat().dp
        }
    }

    /** 大图浏览，从 position 开始 */
    @JvmStatic
    fun previewPhoto(context: Context?, photos: ArrayList<String>?, position: Int) {
        if (photos.isNullOrEmpty()) return
        ARouter.getInstance().build("/app/photoViewerActivity")
            .withInt("position", position)
            .withStringArrayList("photo_list", photos)
            .navigation(context)
    }

    /**
     * 压缩图片到 outPath：长边缩到 1920 以内，再降低 JPEG 质量直到不超过 1M。
     * deleteSource 为 true 且输出是另一个文件时删除原图。
     */
    @JvmStatic
    fun compressAndGenImage(srcPath: String?, outPath: String?, deleteSource: Boolean) {
        if (srcPath.isNullOrEmpty() || outPath.isNullOrEmpty()) return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        var sample = 1
        // The sample doubles until the long side fits: 4000 by 3000 stops at 4 and decodes at
        // about 1000 by 750. Unreadable bounds are -1, so the sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_IMAGE_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        val out = ByteArrayOutputStream()
        var quality = 100
        // Quality steps from 100 down to 10. After the pass at 10 the loop ends even if the result
        // is still over 1M, and that last result is written.
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > MAX_IMAGE_BYTES && quality > 0)
        bitmap.recycle()
        FileOutputStream(outPath).use { out.writeTo(it) }
        // Canonical paths are compared so the source is not deleted when outPath names the same
        // file in another form.
        if (deleteSource && File(srcPath).canonicalPath != File(outPath).canonicalPath) {
            File(srcPath).delete()
        }
    }
}
