/*
 * Shows two bean-detail fragments in a pager, with a selector view that slides between two
 * equal-width buttons as the pager scrolls. onCreate pushes the title below the status bar and
 * sizes the selector to half the screen width less 28dp. It then fills the pager with the outgoing
 * page first and the incoming page second, and ties the pager's scroll position to the selector's
 * offset. Tapping the two buttons picks pages 0 and 1, and the back item closes the screen.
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
import com.landefen.vika.chat.modules.me.fragment.BeanInDetailFragment
import com.landefen.vika.chat.modules.me.fragment.BeanOutDetailFragment
import com.landefen.vika.databinding.ActivityBeanDetailBinding

class BeanDetailActivity : BaseActivity(), View.OnClickListener {

	private val binding by lazy { ActivityBeanDetailBinding.inflate(layoutInflater) }
	/**
	 * -1 marks the width as not yet computed, and onPageScrolled leaves the selector where it is
	 * until onCreate sets a real value.
	 */
	private var mRadioButtonWidth = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		(binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
			topMargin = OtherUtils.getStatusBarHeight(this@BeanDetailActivity)
			binding.itemTitle.layoutParams = this
		}

		// Example: on a 1080px screen where 28dp is 84px, each button slot is (1080 - 84) / 2 =
		// 498px, and integer division drops any odd pixel.
		mRadioButtonWidth =
			(OtherUtils.getScreenWidth(this) - OtherUtils.dpToPx(28)) / 2
		binding.selectView.layoutParams.apply {
			width = mRadioButtonWidth
			binding.selectView.layoutParams = this
		}
		val list = mutableListOf<Fragment>(
			BeanOutDetailFragment(),
			BeanInDetailFragment()
		)
		binding.viewpager.adapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
			.apply {
				setFragments(list)
			}
		// With two fragments the limit is 1, so the page not shown stays built and is not
		// recreated on each swipe.
		binding.viewpager.offscreenPageLimit = list.size - 1

		binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
				// The offset follows the finger between pages: halfway from page 0 to page 1 with
				// a 498px width gives 0 * 498 + 0.5 * 498 = 249px.
				if (mRadioButtonWidth != -1) {
					binding.selectView.translationX =
						(position * mRadioButtonWidth).toFloat() + positionOffset * mRadioButtonWidth
				}
			}

			override fun onPageSelected(position: Int) {

			}

			override fun onPageScrollStateChanged(position: Int) {

			}
		});
		binding.viewpager.setCurrentItem(0)
		binding.itemBack.setOnClickListener(this)
		binding.payDetailBtn.setOnClickListener(this)
		binding.getDetailBtn.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.item_back -> finish()
			R.id.pay_detail_btn -> {
				binding.viewpager.setCurrentItem(0)
			}
			R.id.get_detail_btn -> {
				binding.viewpager.setCurrentItem(1)
			}
		}
	}
}
