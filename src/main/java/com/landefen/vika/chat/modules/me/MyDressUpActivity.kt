/*
 * Dress-up screen with a pet page and a frame page in a ViewPager, under a row of radio items and
 * a sliding indicator line. Clicking an item moves the pager. Selecting a page checks the matching
 * item. Scroll offsets slide the line one item width per page.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.MyDressUpFrameFragment
import com.landefen.vika.chat.modules.me.fragment.MyDressUpPetFragment
import com.landefen.vika.databinding.ActivityMyDressUpBinding

class MyDressUpActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMyDressUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDressUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.radiogroup.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.radiogroup.layoutParams = params
        binding.itemPet.setOnClickListener(this)
        binding.itemFrame.setOnClickListener(this)
        binding.itemChatFrame.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        initLine()
        initViewPager()
    }

    /**
     * Width of one radio item in pixels. It stays -1 until initLine runs, and onPageScrolled
     * multiplies by it, so initLine must run before any scroll callback.
     */
    private var mRadioButtonWidth = -1

    private fun initLine() {
        mRadioButtonWidth = OtherUtils.dpToPx(70)
        val params = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is (70dp − 50dp) / 2, which is 10dp in pixels, so a 50dp span sits in
        // the middle of the first 70dp item.
        params.setMargins(
            (mRadioButtonWidth - OtherUtils.dpToPx(50)) / 2,
            0,
            0,
            OtherUtils.dpToPx(5)
        )
        binding.line.layoutParams = params
    }

    private  fun initViewPager() {
        val list = ArrayList<Fragment>()
        //你需要的fragment
        val myPetFragment = MyDressUpPetFragment()
        val myDressUpFrameFragment = MyDressUpFrameFragment()
        list.add(myPetFragment)
        list.add(myDressUpFrameFragment)

        val adapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
        adapter.setFragments(list)

        // Starting page from the launching intent. It is 0 when the intent or the extra is absent.
        val page = intent?.getIntExtra("page", 0) ?: 0

        binding.viewpager.adapter = adapter
        // With two fragments this is 1, so the unseen page stays alive.
        binding.viewpager.offscreenPageLimit = list.size - 1
        binding.viewpager.currentItem = page
        binding.viewpager.addOnPageChangeListener(object :
                androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.line.translationX =
                        mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.itemPet.isChecked = true
                    }
                    1 -> {
                        binding.itemFrame.isChecked = true
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // currentItem was set before the listener was attached, so onPageSelected never reported
        // the starting page, and the matching item is checked here instead.
        when (page) {
            0 -> {
                binding.itemPet.isChecked = true
            }
            1 -> {
                binding.itemFrame.isChecked = true
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }

            R.id.item_pet -> {
                // Setting the page fires onPageSelected and onPageScrolled, which keep the checked
                // item and the line in step.
                binding.viewpager.currentItem = 0
            }

            R.id.item_frame -> {
                binding.viewpager.currentItem = 1
            }


        }
    }


}
