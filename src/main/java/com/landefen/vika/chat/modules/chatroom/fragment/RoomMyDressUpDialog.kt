/*
 * Shows a dialog with two swipeable pages, pets then frames, each page owned by its own child
 * fragment. Two tab buttons and an indicator line follow the pager. The start page comes from the
 * "page" argument. Taps and swipes both go through the pager, and its listener keeps the checked
 * button and the line position in step. Back reopens RoomDressUpDialog and closes this one.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.MyDressUpFrameFragment
import com.landefen.vika.chat.modules.me.fragment.MyDressUpPetFragment
import com.landefen.vika.databinding.DialogRoomMyDressUpBinding

class RoomMyDressUpDialog : BaseFragmentDialog() {

    /**
     * Tab width in pixels. It stays -1 until initLine runs, so initLine must run before the pager
     * listener can scroll the line.
     */
    private var mRadioButtonWidth = -1
    private lateinit var binding: DialogRoomMyDressUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoomMyDressUpBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The dialog itself is the click listener, so every tap lands in onClick below.
        binding.itemPet.setOnClickListener(this)
        binding.itemFrame.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        // initLine has to come first: initViewPager's scroll callback multiplies by
        // mRadioButtonWidth.
        initLine()
        initViewPager()
    }

    override fun onStart() {
        // Set before super.onStart so the base dialog uses 0.3 when it applies its window
        // settings.
        dimAmount = 0.3f
        super.onStart()
    }

    private fun initLine() {
        mRadioButtonWidth = OtherUtils.dpToPx(98)

        // Center the indicator line under the two tab buttons
        val params = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is half the screen minus half of (98 dp + 16 dp). For example, with a
        // 1080 px screen at 3 px per dp this is 540 - 342 / 2 = 369 px.
        params.setMargins(
            OtherUtils.getScreenWidth(activity) / 2 - (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2,
            0,
            0,
            OtherUtils.dpToPx(5)
        )
        binding.line.layoutParams = params
    }

    private fun initViewPager() {
        val fragments = ArrayList<Fragment>()
        val dressUpPetFragment = MyDressUpPetFragment()
        val dressUpFrameFragment = MyDressUpFrameFragment()
        fragments.add(dressUpPetFragment)
        fragments.add(dressUpFrameFragment)

        val adapter =
            IndexFragmentStatePagerAdapter(childFragmentManager)
        // The list order fixes the page indices: 0 is pets and 1 is frames, and onClick and
        // onPageSelected rely on these.
        adapter.setFragments(fragments)
        val arguments = arguments
        // If there are no arguments or no "page" key, the pager starts on pets.
        val type = arguments?.getInt("page", 0) ?: 0
        binding.viewpager.adapter = adapter
        // With two pages the limit is 1, so both fragments are kept alive while you switch tabs.
        binding.viewpager.offscreenPageLimit = fragments.size - 1
        binding.viewpager.currentItem = type

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The line moves one tab width per page, including part-way through a swipe. For
                // example, position 0 with offset 0.5 moves it 49 dp, and a settled page 1 moves
                // it 98 dp.
                binding.line.translationX =
                    (mRadioButtonWidth * position + mRadioButtonWidth * positionOffset)
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.itemPet.isChecked = true
                } else {
                    binding.itemFrame.isChecked = true
                }
            }
        })

        // Setting currentItem before the listener is added may not fire onPageSelected, so the
        // start tab is checked by hand. Any type other than 0 checks the frame button.
        if (type == 0) {
            binding.itemPet.isChecked = true
        } else {
            binding.itemFrame.isChecked = true
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                val currentActivity = activity
                if (currentActivity != null) {
                    val fragmentManager = currentActivity.supportFragmentManager
                    if (fragmentManager != null) {
                        // A new RoomDressUpDialog is shown on the activity's manager, not on this
                        // dialog's child manager, so it outlives the dismiss below.
                        val dialogFragment: DialogFragment = RoomDressUpDialog()
                        dialogFragment.show(fragmentManager, "RoomDressUpDialog")
                    }
                }

                // This runs even when the activity is null, so back always closes this dialog.
                dismiss()
            }
            R.id.item_pet -> {
                binding.viewpager.currentItem = 0
            }
            R.id.item_frame -> {
                binding.viewpager.currentItem = 1
            }
        }
    }
}
