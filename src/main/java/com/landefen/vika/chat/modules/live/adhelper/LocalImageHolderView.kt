/*
 * Supplies ConvenientBanner pages. createView builds a center-cropped ImageView and keeps it, and
 * UpdateUI loads the page's image address into that same view, so each holder serves only the view
 * it created.
 */
package com.landefen.vika.chat.modules.live.adhelper

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.landefen.vika.chat.utils.ImageUtil

/**
 * 广告轮播的一页: 按图片地址加载
 */
class LocalImageHolderView : Holder<String> {
    private var imageView: ImageView? = null

    override fun createView(context: Context): View {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            imageView = this
        }
    }

    override fun UpdateUI(context: Context, position: Int, data: String) {
        ImageUtil.loadImage(imageView, data, false)
    }
}
