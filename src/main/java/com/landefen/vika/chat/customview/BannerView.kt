/*
 * Lays out one to three ad slots in three card containers from banner_view, each sized from the
 * screen width. initView picks the arrangement from the number of groups. For each card, setView
 * adds either an auto-turning carousel, for groups of two or more ads, or a single clickable
 * image. Carousels are kept in convenientBannerList so that stopBanner and startBanner can pause
 * and resume the ones from the latest initView.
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
import com.bigkoo.convenientbanner.ConvenientBanner

class BannerView : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Carousels made by setView since the last initView; cleared at the start of each initView.
     */
    private val convenientBannerList = ArrayList<ConvenientBanner<*>>()

    private var bannerLayout1: CardView? = null
    private var bannerLayout2: CardView? = null
    private var bannerLayout3: CardView? = null

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the cards become children of this view; an id missing from the
        // layout leaves its field null and setView skips that card.
        val root = LayoutInflater.from(context).inflate(R.layout.banner_view, this, true)
        bannerLayout1 = root.findViewById(R.id.banner_layout_1)
        bannerLayout2 = root.findViewById(R.id.banner_layout_2)
        bannerLayout3 = root.findViewById(R.id.banner_layout_3)
    }

    /**
     * Each inner list holds one slot's ads. Sizes other than 1, 2 or 3, including empty, change no
     * card but still clear the tracked carousels.
     */
    fun initView(list: List<List<ListAdBean>>) {
        convenientBannerList.clear()

        when (list.size) {
            1 -> {
                val bannerWidth = OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(20)
                // Multiplication comes before the integer division: if the width term is 1020 px,
                // the height is 1020*100/340 = 300.
                val height = bannerWidth * 100 / 340
                setView(bannerLayout1, list[0], bannerWidth, height)
                bannerLayout2?.removeAllViews()
                bannerLayout3?.removeAllViews()
            }

            2 -> {
                // The two columns share the width minus 26 dp: a 1080 px screen with dpToPx(26) =
                // 78 gives (1080-78)/2 = 501.
                val bannerWidth = (OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(26)) / 2
                // Each slot's first ad sets its height, so no inner list may be empty: mode 3
                // gives 501*46/167 = 138, and any other mode gives 501*98/167 = 294.
                repeat(list.size) { index ->
                    val height =
                        bannerWidth * (if (list[index][0].mode == 3) 46 else 98) / 167
                    setView(if (index == 0) bannerLayout1 else bannerLayout2, list[index], bannerWidth, height)
                }
                bannerLayout3?.removeAllViews()
            }
            3 -> {
                val bannerWidth = (OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(26)) / 2
                val height = bannerWidth * 98 / 167
                // The two small cards plus a 6 dp gap add up to the tall card's height: with 294
                // and dpToPx(6) = 18, each is (294-18)/2 = 138.
                val smallHeight = (height - OtherUtils.dpToPx(6)) / 2
                repeat(list.size) { index ->
                    when (index) {
                        0 -> {
                            setView(bannerLayout1, list[index], bannerWidth, height)
                        }
                        1 -> {
                            setView(bannerLayout2, list[index], bannerWidth, smallHeight)
                        }
                        else -> {
                            setView(bannerLayout3, list[index], bannerWidth, smallHeight)
                        }
                    }
                }
            }
        }
    }

    private fun setView(
        bannerLayout: CardView?,
        firstBean: List<ListAdBean>,
        bannerWidth: Int,
        bannerHeight: Int
    ) {

        if (bannerLayout == null) return
        // Old content is removed first, so calling initView again replaces views rather than
        // stacking them.
        bannerLayout.removeAllViews()
        val layoutParams = bannerLayout.layoutParams
        layoutParams.width = bannerWidth
        layoutParams.height = bannerHeight
        bannerLayout.layoutParams = layoutParams

        // More than one ad becomes a carousel of URLs built from each ad's content. One ad becomes
        // a plain image, and an empty list fails on firstBean[0].
        if (firstBean.size > 1) {
            val convenientBanner =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_banner_listimage, bannerLayout, false) as ConvenientBanner<*>
            convenientBannerList.add(convenientBanner)
            bannerLayout.addView(convenientBanner)
            val datas: MutableList<String> = mutableListOf()
            repeat(firstBean.size) {
                datas.add(OtherUtils.getFileDomainUrl(firstBean[it].content))
            }

            // The casts need the list to be an ArrayList at runtime, or a ClassCastException is
            // thrown.
            ADHelper.getBanner(convenientBanner as ConvenientBanner<String>, context, firstBean as ArrayList<ListAdBean>, datas)
            convenientBanner.notifyDataSetChanged()

            //开启自动翻页
            convenientBanner.startTurning(3000)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_banner_image, bannerLayout, false)
            val image = view as ImageView
            bannerLayout.addView(image)
            image.setOnClickListener {
                ADHelper.setClick(context, firstBean[0].custom)
            }
            ImageUtil.loadImage(image, firstBean[0].content, false)
        }
    }

    fun stopBanner() {
        convenientBannerList.forEach {
            it.stopTurning()
        }
    }

    /**
     * Resumes the same tracked carousels with the 3000 ms interval that setView uses when it first
     * starts them.
     */
    fun startBanner() {
        convenientBannerList.forEach {
            //开启自动翻页
            it.startTurning(3000)
        }
    }
}
