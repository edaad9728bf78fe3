/*
 * Hosts two dressing-up pages, DressUpPetFragment and DressUpFrameFragment, in a ViewPager with a
 * tab row above it. A sliding line under the tabs follows the pager. onCreate sets the widths that
 * the page listener later reads, so initLine has to run before initViewPager. Tapping a tab
 * changes the page. Changing the page checks the matching tab and relabels the item_my shortcut,
 * which opens MyDressUpActivity at the same page.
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
import com.landefen.vika.chat.modules.me.fragment.DressUpFrameFragment
import com.landefen.vika.chat.modules.me.fragment.DressUpPetFragment
import com.landefen.vika.databinding.ActivityDressUpBinding

class DressUpActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDressUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDressUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the tab row's top margin to the status bar height so the tabs sit below the status
        // bar.
        val layoutParams = binding.radiogroup.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.radiogroup.layoutParams = layoutParams
        binding.itemPet.setOnClickListener(this)
        binding.itemFrame.setOnClickListener(this)
        binding.itemMy.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        // initLine fills mRadioButtonWidth, which the scroll listener added in initViewPager uses
        // to place the line.
        initLine()

        initViewPager()
    }

    private fun initLine() {
        // Each tab is treated as 70dp wide. The left margin is (70dp - 50dp) / 2 = 10dp, which
        // offsets the line inside the first tab.
        mRadioButtonWidth = OtherUtils.dpToPx(70)
        val layoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            (mRadioButtonWidth - OtherUtils.dpToPx(50)) / 2,
            0,
            0,
            OtherUtils.dpToPx(5)
        )
        binding.line.layoutParams = layoutParams
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        val petFragment = DressUpPetFragment()
        val frameFragment = DressUpFrameFragment()
        fragmentList.add(petFragment)
        fragmentList.add(frameFragment)
        val adapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
        adapter.setFragments(fragmentList)
        binding.viewpager.adapter = adapter
        // With two pages the limit is 1, so the page that is not shown stays loaded instead of
        // being rebuilt when the user swipes back.
        binding.viewpager.offscreenPageLimit = fragmentList.size - 1
        // The listener is registered after this line, so onPageSelected does not run for the first
        // page. The first checked tab and label come from the layout.
        binding.viewpager.currentItem = 0
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The line moves one tab width per page, with the fraction added during a drag.
                // For example, position 0 with offset 0.5 gives 35dp.
                binding.line.translationX = mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                // Only indices 0 and 1 are handled, which matches the two fragments in
                // fragmentList.
                when (position) {
                    0 -> {
                        binding.itemPet.isChecked = true
                        binding.itemMy.text = "我的座驾"
                    }
                    1 -> {
                        binding.itemFrame.isChecked = true
                        binding.itemMy.text = "我的头饰"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Holds -1 until initLine sets it to the tab width in pixels.
     */
    private var mRadioButtonWidth = -1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.item_pet -> binding.viewpager.currentItem = 0
            R.id.item_frame -> binding.viewpager.currentItem = 1
            R.id.item_my -> {
                val intent = Intent(this, MyDressUpActivity::class.java)
                // Sends the current page index (0 or 1) as "page" so the next screen can open the
                // matching category.
                intent.putExtra("page", binding.viewpager.currentItem)
                startActivity(intent)
            }
        }
    }
}
