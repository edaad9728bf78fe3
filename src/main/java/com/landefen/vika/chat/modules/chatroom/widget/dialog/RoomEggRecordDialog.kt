/*
 * Shows two record pages in a ViewPager, a RoomEggRecordMeFragment and then a
 * RoomEggRecordOtherFragment, with two tab buttons above them. A tab click sets the current page.
 * While the pager scrolls, a highlight view slides one 105 dp step per page, so it follows drags
 * as well as clicks.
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
import com.landefen.vika.chat.modules.chatroom.fragment.RoomEggRecordMeFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomEggRecordOtherFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogEggRecordBinding
import java.util.ArrayList

/**
 * 游戏中奖记录Dialog
 */
class RoomEggRecordDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogEggRecordBinding
    /**
     * -1 means unmeasured; onPageScrolled ignores scrolls until onCreateView sets the pixel width.
     */
    private var mRadioButtonWidth = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEggRecordBinding.inflate(inflater, container, false)
        mRadioButtonWidth = OtherUtils.dpToPx(105)
        binding.selectViewBg.background = ImageUtil.createBackground(
            "4DFF3758",
            null, 0f, 15f
        )
        // List order fixes the page indexes that onClick uses: 0 for me_egg and 1 for all_egg.
        val fragments = ArrayList<Fragment>()
        fragments.add(RoomEggRecordMeFragment())
        fragments.add(RoomEggRecordOtherFragment())
        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        adapter.setFragments(fragments)
        binding.viewpager.adapter = adapter
        // With two pages the limit is 1, so the page not shown stays alive and is not rebuilt.
        binding.viewpager.offscreenPageLimit = fragments.size - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (mRadioButtonWidth == -1) return
                // Example with a step of 315 px: halfway from page 0 (position 0, offset 0.5)
                // gives 157.5, and settled on page 1 gives 315.
                binding.selectView.translationX =
                    position * mRadioButtonWidth + positionOffset * mRadioButtonWidth
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.currentItem = 0
        binding.meEgg.setOnClickListener(this)
        binding.allEgg.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() so the value is in place when the base class's onStart runs.
        super.dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.me_egg -> binding.viewpager.currentItem = 0
            R.id.all_egg -> binding.viewpager.currentItem = 1
        }
    }

}
