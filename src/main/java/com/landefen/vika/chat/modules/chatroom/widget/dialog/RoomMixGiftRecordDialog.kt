/*
 * Shows two RoomMixGiftRecordFragment pages in a ViewPager. The me and all views switch between
 * them, and an indicator view slides as the pager scrolls. onClick assumes page 0 is the plain
 * fragment and page 1 is the one with isAll set.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.RoomMixGiftRecordFragment
import com.landefen.vika.databinding.DialogRoomMixGiftRecordBinding

class RoomMixGiftRecordDialog :
    BaseFragmentDialog(), View.OnClickListener {
    /**
     * Indicator step in pixels. While it is -1, the scroll listener leaves the indicator in place.
     */
    private var mRadioButtonWidth = -1
    private lateinit var binding: DialogRoomMixGiftRecordBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoomMixGiftRecordBinding.inflate(inflater,container,false)
        // One tab is taken as 105 dp wide, so the indicator moves one tab width per page.
        mRadioButtonWidth = OtherUtils.dpToPx(105)
        val mFragments: MutableList<Fragment> = ArrayList()
        mFragments.add(RoomMixGiftRecordFragment())
        // Only this second page gets isAll set to true. The first page has no arguments.
        val fragment = RoomMixGiftRecordFragment()
        val bundle = Bundle()
        bundle.putBoolean("isAll", true)
        fragment.arguments = bundle
        mFragments.add(fragment)
        val indexPagerAdapter =
            IndexFragmentStatePagerAdapter(childFragmentManager)
        indexPagerAdapter.setFragments(mFragments)
        binding.viewpager.adapter = indexPagerAdapter
        // With two pages this is 1, so the page next to the current one stays alive while swiping.
        binding.viewpager.offscreenPageLimit = mFragments.size - 1
        // Slides the tab indicator along with the pager scroll
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (mRadioButtonWidth != -1) {
                    // For example, with a 300 px step, halfway from page 0 to page 1 (position 0,
                    // offset 0.5) puts the indicator at 150 px.
                    binding.selectView.translationX =
                        (mRadioButtonWidth * position + mRadioButtonWidth * positionOffset).toFloat()
                }
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.currentItem = 0
        binding.me.setOnClickListener(this)
        binding.all.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        // Assigned before super.onStart(), so 0.3 is already set if the base class reads it there.
        dimAmount = 0.3F
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.me -> binding.viewpager.currentItem = 0
            R.id.all -> binding.viewpager.currentItem = 1
            else -> {}
        }
    }
}
