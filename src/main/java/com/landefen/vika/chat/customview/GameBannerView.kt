/*
 * Inflates a layout of three card containers into itself and controls the auto-turning of the
 * ConvenientBanner carousels found in them. stopBanner and startBanner look the carousels up again
 * on every call, so cards filled after inflation are still covered.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.databinding.GameBannerViewBinding
import com.bigkoo.convenientbanner.ConvenientBanner

/**
 * The game page's header: up to three advert cards above the game list. stopBanner and
 * startBanner pause and resume every carousel the cards hold.
 */
class GameBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = GameBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun banners(): List<ConvenientBanner<*>> {
        val list = ArrayList<ConvenientBanner<*>>()
        // Only the direct children of each card are checked, so a carousel nested deeper in a card
        // is not collected, and a card without one adds nothing.
        listOf<ViewGroup>(binding.bannerLayout1, binding.bannerLayout2, binding.bannerLayout3).forEach { card ->
            for (i in 0 until card.childCount) {
                (card.getChildAt(i) as? ConvenientBanner<*>)?.let { list.add(it) }
            }
        }
        return list
    }

    fun stopBanner() {
        banners().forEach { it.stopTurning() }
    }

    fun startBanner() {
        //开启自动翻页
        banners().forEach { it.startTurning(3000) }
    }
}
