/*
 * Shows a dress-up dialog with a pet page and a frame page in a pager, switched by two tab
 * buttons, with an indicator line that slides under the tabs as the pager scrolls.
 * onActivityCreated wires the buttons, then initLine fixes the line width and position before
 * initViewPager attaches the scroll listener that reads that width. Selecting a page checks its
 * tab and relabels the third button. That button replaces this dialog with RoomMyDressUpDialog and
 * passes along which page was open.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.DressUpFrameFragment
import com.landefen.vika.chat.modules.me.fragment.DressUpPetFragment
import com.landefen.vika.databinding.DialogRoomDressUpBinding

class RoomDressUpDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRoomDressUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomDressUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 宠物装扮
        binding.itemPet.setOnClickListener(this)
        // 头饰
        binding.itemFrame.setOnClickListener(this)
        // The third button does not switch pages; it opens a separate dialog for the page
        // currently shown.
        binding.itemMy.setOnClickListener(this)

        // initLine must run first, because the pager listener uses mRadioButtonWidth without
        // checking for -1.
        initLine()
        initViewPager()
    }

    override fun onStart() {
        // Set before super.onStart() so the base class has the value when it starts; the
        // communicate dialog uses 0.0 here.
        dimAmount = 0.3f
        super.onStart()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_pet -> binding.viewpager.currentItem = 0
            R.id.item_frame -> binding.viewpager.currentItem = 1
            R.id.item_my -> {
                val dialog =
                    RoomMyDressUpDialog()
                val bundle = Bundle()
                // Passes 0 when the pet page is open and 1 when the frame page is open, under the
                // key "page".
                bundle.putInt("page", binding.viewpager.currentItem)
                dialog.arguments = bundle
                // Shown through the activity's fragment manager rather than this dialog's own,
                // since this dialog is dismissed right after. If the activity is gone, nothing is
                // shown, but the dismiss still happens.
                activity?.supportFragmentManager?.let {
                    dialog.show(
                        it,
                        "RoomMyDressUpDialog"
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * Indicator step per page in pixels; it stays -1 until initLine sets it.
     */
    private var mRadioButtonWidth: Int = -1
    private fun initLine() {
        //宽度直接写死 98
        //动态控制底部line 的显示位置
        mRadioButtonWidth = OtherUtils.dpToPx(98)
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.line.layoutParams as ConstraintLayout.LayoutParams
        // Centres the line the same way as the communicate dialog, but with a 98dp tab. For a
        // 1080px screen and dpToPx giving 294 and 48, the left margin is 540 - 171 = 369px, and
        // the bottom margin is 5dp.
        layoutParams.setMargins(
            OtherUtils.getScreenWidth(activity) / 2 -
                    (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2, 0, 0, OtherUtils.dpToPx(5)
        )
        binding.line.layoutParams = layoutParams
    }

    private fun initViewPager() {
        val mFragmentList: MutableList<Fragment> = mutableListOf()
        val dressUpPetFragment =
            DressUpPetFragment()
        val dressUpFrameFragment =
            DressUpFrameFragment()
        mFragmentList.add(dressUpPetFragment)
        mFragmentList.add(dressUpFrameFragment)
        val fragmentAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        fragmentAdapter.setFragments(mFragmentList)
        binding.viewpager.adapter = fragmentAdapter
        // With two pages the limit is 1, which keeps the page beside the current one loaded.
        binding.viewpager.offscreenPageLimit = mFragmentList.size - 1
        binding.viewpager.currentItem = 0
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fully on page 1 the line is one tab width, 98dp, right of its margin; halfway
                // between the pages it is 49dp.
                binding.line.translationX = (mRadioButtonWidth * position
                        + mRadioButtonWidth * positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // The third button's label is changed to match the selected page, so its text
                // agrees with the "page" index sent when it is clicked.
                if (position == 0) {
                    binding.itemPet.isChecked = true
                    binding.itemMy.text = "我的座驾"
                } else {
                    binding.itemFrame.isChecked = true
                    binding.itemMy.text = "我的头饰"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
    }

}
