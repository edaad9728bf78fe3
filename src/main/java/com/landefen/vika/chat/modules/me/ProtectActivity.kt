/*
 * Shows two pages, ProtectMeFragment and ProtectToFragment, in a ViewPager under a two-button tab
 * row, with an indicator line that slides with the pager. onCreate inflates the binding, pushes
 * the tab row below the status bar and wires the click handlers. It then positions the line and
 * builds the pager; initLine runs first because the page listener reads mRadioButtonWidth. Taps
 * move the pager, and page changes move the line and check the matching button.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.ProtectMeFragment
import com.landefen.vika.chat.modules.me.fragment.ProtectToFragment
import com.landefen.vika.databinding.ActivityProtectBinding

class ProtectActivity : BaseActivity(), View.OnClickListener {
  /**
   * Tab width in pixels, used to turn page scroll into a line offset; it stays -1 until initLine
   * sets it.
   */
  private var mRadioButtonWidth = -1
  private lateinit var binding:ActivityProtectBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityProtectBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val layoutParams = binding.radiogroup.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
    binding.radiogroup.layoutParams = layoutParams
    binding.itemProtectMe.setOnClickListener(this)
    binding.itemProtectTo.setOnClickListener(this)
    binding.back.setOnClickListener(this)
    initLine()
    initViewPager()
  }

  private fun initLine() {
    mRadioButtonWidth = OtherUtils.dpToPx(98)
    val width2 = OtherUtils.dpToPx(18)
    // Half of the tab width plus 18dp; the left margin places the line that far left of screen
    // centre, e.g. with 294 and 54 px on a 1080 px screen the margin is 540 - 174 = 366.
    val width = (mRadioButtonWidth + width2) / 2
    val layoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.setMargins(OtherUtils.getScreenWidth(this) / 2 - width, 0, 0, OtherUtils.dpToPx(
      5))
    binding.line.layoutParams = layoutParams
  }

  private fun initViewPager() {
    val fragments = mutableListOf<Fragment>()
    val me = ProtectMeFragment()
    val to = ProtectToFragment()
    fragments.add(me)
    fragments.add(to)
    val adapter = IndexFragmentStatePagerAdapter(this.supportFragmentManager)
    adapter.setFragments(fragments)

    binding.viewpager.adapter = adapter
    // With two pages this is 1, so both fragments stay alive.
    binding.viewpager.offscreenPageLimit = fragments.size - 1
    binding.viewpager.currentItem = 0
    binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The offset grows by one tab width per page, so halfway from page 0 to page 1 with 294 px
        // tabs gives 147.
        binding.line.translationX =
          ((mRadioButtonWidth * position).toFloat()) + (mRadioButtonWidth * positionOffset)
      }

      override fun onPageSelected(position: Int) {

        if (position == 0){
          binding.itemProtectMe.isChecked = true
        } else{
          binding.itemProtectTo.isChecked = true

        }
      }

      override fun onPageScrollStateChanged(state: Int) {

      }

    })
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.back -> finish()
      R.id.item_protect_me -> binding.viewpager.currentItem = 0
      R.id.item_protect_to -> binding.viewpager.currentItem = 1
    }
  }
}
