/*
 * Shows two detail pages in a swipeable pager, with the out-detail fragment first and the
 * in-detail fragment second, and an indicator view that slides under two tab buttons as the pages
 * scroll. onCreate sets the indicator width and then wires the pager, the indicator and the click
 * handlers.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.FlowerInDetailFragment
import com.landefen.vika.chat.modules.me.fragment.FlowerOutDetailFragment
import com.landefen.vika.databinding.ActivityFlowerDetailBinding

class FlowerDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFlowerDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val titleLayoutParam =
            binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title below the status bar, since the layout otherwise starts at the top of
        // the screen.
        titleLayoutParam.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = titleLayoutParam

        // Each tab's width is half of the screen after 28dp of spacing is taken off. For example,
        // on a 1080px screen where 28dp is 84px, the width is (1080 - 84) / 2 = 498.
        mRadioButtonWidth = (OtherUtils.getScreenWidth(this) - OtherUtils.dpToPx(28)) / 2

        val layoutParams = binding.selectView.layoutParams
        layoutParams.width = mRadioButtonWidth
        binding.selectView.layoutParams = layoutParams

        val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
        fragmentList.add(FlowerOutDetailFragment())
        fragmentList.add(FlowerInDetailFragment())
        val fragmentPagerAdapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
        fragmentPagerAdapter.setFragments(fragmentList)
        binding.viewpager.adapter = fragmentPagerAdapter
        // With two pages the limit is 1, so the page that is not showing stays alive instead of
        // being rebuilt.
        binding.viewpager.offscreenPageLimit = fragmentList.size - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (mRadioButtonWidth != -1) {
                    // The indicator follows the swipe in proportion to it. For example, position 0
                    // with an offset of 0.5 and a width of 498 moves it 249px to the right.
                    binding.selectView.setTranslationX(
                        mRadioButtonWidth * position.toFloat() + mRadioButtonWidth * positionOffset
                    )
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.currentItem = 0

        binding.itemBack.setOnClickListener(this)
        binding.payDetailBtn.setOnClickListener(this)
        binding.getDetailBtn.setOnClickListener(this)
        binding.record.setOnClickListener(this)
    }

    /**
     * This is set to -1 when the activity is constructed and replaced in onCreate before the pager
     * listener is attached.
     */
    private var mRadioButtonWidth: Int = -1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> finish()
            // Indexes 0 and 1 match the order in which the fragments were added to fragmentList.
            R.id.pay_detail_btn -> binding.viewpager.currentItem = 0
            R.id.get_detail_btn -> binding.viewpager.currentItem = 1
            R.id.record -> startActivity(Intent(this, WithdrawalRecordActivity::class.java))
        }
    }
}
