/*
 * Shows a dialog with two swipeable pages, a chat list at index 0 and a favourites list at index
 * 1, switched by a pair of tab buttons. Pager scroll callbacks slide an indicator line under the
 * tabs, keep the matching tab checked and show the ignore-unread button only on the chat page.
 * initLine sizes and centres that line after the listener is attached. Tab clicks change the pager
 * page, and a click on the root view dismisses the dialog.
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
import com.landefen.vika.databinding.FragmentCommunicateBinding

/**
 * 沟通
 * */
@SuppressLint("NonConstantResourceId")
class RoomCommunicateFragment : BaseFragmentDialog(), View.OnClickListener{

    private lateinit var binding: FragmentCommunicateBinding

    /**
     * Only used to fill the pager; the chat fragment reference, by contrast, is also needed later
     * by the ignore-unread button.
     */
    private var mRoomFavFragment: RoomFavFragment? = null

    //底部指示线每页移动的宽度，-1 表示尚未初始化
    private var mRadioButtonWidth: Int = -1

    private var mRoomChatListFragment: RoomChatListFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunicateBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mFragmentList: MutableList<Fragment> = mutableListOf()
        mRoomChatListFragment = RoomChatListFragment()
        mRoomFavFragment = RoomFavFragment()
        mFragmentList.add(mRoomChatListFragment!!)
        mFragmentList.add(mRoomFavFragment!!)
        val fragmentAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        fragmentAdapter.setFragments(mFragmentList)
        binding.fragmentViewpager.adapter = fragmentAdapter
        // A limit equal to the page count (2) keeps both child fragments alive while the other
        // page is on screen.
        binding.fragmentViewpager.offscreenPageLimit = mFragmentList.size
        binding.fragmentViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The guard skips the move for any scroll callback that arrives before initLine
                // sets the width. Halfway from page 0 to page 1, position is 0 and the offset is
                // 0.5, so the line sits 28dp right of its margin.
                if (mRadioButtonWidth != -1) {
                    binding.line.translationX = (mRadioButtonWidth * position + mRadioButtonWidth * positionOffset)
                }
                // position is the page at the left edge of the view, so while swiping from page 0
                // to page 1 it stays 0 and the chat tab stays checked until page 1 is fully in
                // place.
                if (position == 0) {
                    binding.fragmentChat.isChecked = true
                    binding.ignoreUnread.visibility = View.VISIBLE
                } else {
                    binding.fragmentFav.isChecked = true
                    binding.ignoreUnread.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
        binding.ignoreUnread.setOnClickListener(this)
        binding.fragmentFav.setOnClickListener(this)
        binding.fragmentChat.setOnClickListener(this)
        binding.root.setOnClickListener(this)
        val bundle = arguments
        if (bundle != null) {
            // The optional "first" argument picks the starting page; without it the pager stays on
            // index 0.
            binding.fragmentViewpager.currentItem = bundle.getInt("first", 0)
        }
        // Runs after the listener is attached and the page is set, which is why the listener
        // checks for the -1 width.
        initLine()
    }

    private fun initLine() {
        //宽度直接写死 56
        //动态控制底部line 的显示位置
        mRadioButtonWidth = OtherUtils.dpToPx(56)
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin centres the line: half the screen width minus half of (tab width +
        // 16dp). With a 1080px screen and dpToPx giving 168 and 48, it is 540 - 108 = 432px; the
        // bottom margin is 3dp.
        layoutParams.setMargins(
            OtherUtils.getScreenWidth(activity) / 2 -
                    (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2, 0, 0, OtherUtils.dpToPx(3)
        )
        binding.line.layoutParams = layoutParams
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Setting currentItem makes the pager scroll, and the scroll callback then updates the
            // checked tab and the line.
            R.id.fragment_chat -> binding.fragmentViewpager.currentItem = 0
            R.id.fragment_fav -> binding.fragmentViewpager.currentItem = 1
            // Skipped while the chat fragment reference is still null.
            R.id.ignore_unread -> mRoomChatListFragment?.ignoreAllUnread()
            R.id.root -> dismiss()
        }
    }

    override fun onStart() {
        // Assigned before super.onStart() so the base class already has 0.0 when its own onStart
        // runs; the dress-up dialog uses 0.3 instead.
        dimAmount = 0.0f
        super.onStart()
    }

}
