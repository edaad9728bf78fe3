/*
 * Rebuilds its content on each initView call. A CardView sized from the screen width holds either
 * a turning ConvenientBanner for two or more ads or a single ImageView for one ad. The carousel,
 * when there is one, is kept so stopBanner and startBanner can pause and resume it; with one ad or
 * none, those two methods do nothing.
 */
package com.landefen.vika.chat.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ViewSingleBannerBinding
import com.bigkoo.convenientbanner.ConvenientBanner

/**
 * One full-width card of adverts: several turn over automatically, one is a plain clickable
 * picture.
 */
@Suppress("UNCHECKED_CAST")
class SingleBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSingleBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var convenientBanner: ConvenientBanner<*>? = null

    /**
     * heightRatio is the card's height per 340 of width; radius the corners in dp.
     */
    fun initView(list: List<ListAdBean>, heightRatio: Int, radius: Float) {
        binding.bannerLayout.removeAllViews()
        convenientBanner = null
        // The layout and the carousel reference are both cleared first, so an empty list leaves
        // the view blank.
        if (list.isEmpty()) return
        val bannerWidth = OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(20)
        val card = CardView(context)
        card.radius = radius * resources.displayMetrics.density
        card.cardElevation = 0f
        // The height is the width times heightRatio divided by 340, in integer arithmetic. A width
        // of 1020 px with a ratio of 100 gives 300 px.
        binding.bannerLayout.addView(card, bannerWidth, bannerWidth * heightRatio / 340)

        if (list.size > 1) {
            val banner = LayoutInflater.from(context)
                .inflate(R.layout.item_banner_listimage, card, false) as ConvenientBanner<String>
            card.addView(banner)
            // Carousel pictures pass through OtherUtils.getFileDomainUrl, whereas the single
            // picture below gives its content to ImageUtil unchanged.
            val datas = list.map { OtherUtils.getFileDomainUrl(it.content) }
            ADHelper.getBanner(banner, context, ArrayList(list), datas)
            banner.notifyDataSetChanged()
            // Turns a page every 3000 ms.
            banner.startTurning(3000)
            convenientBanner = banner
        } else {
            val image = LayoutInflater.from(context).inflate(R.layout.item_banner_image, card, false) as ImageView
            card.addView(image)
            // A tap passes the ad's custom value to ADHelper.setClick.
            image.setOnClickListener {
                ADHelper.setClick(context, list[0].custom)
            }
            ImageUtil.loadImage(image, list[0].content, false)
        }
    }

    fun stopBanner() {
        convenientBanner?.stopTurning()
    }

    fun startBanner() {
        //开启自动翻页
        convenientBanner?.startTurning(3000)
    }
}
