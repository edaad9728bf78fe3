/*
 * Shows a pager with a music selection page and a page of this room's music records, switched by
 * two tab items or by swiping. onCreateView wires the clicks, sets the indicator width through
 * initLine, and then builds the pager. That order matters because the scroll listener reads
 * radioButtonWidth. A third item opens RoomSelectMusicRecordDialog as a child dialog.
 */
package com.landefen.vika.chat.modules.music.dialog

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
import com.landefen.vika.chat.modules.music.fragment.RoomMusicRecordFragment
import com.landefen.vika.chat.modules.music.fragment.RoomSelectMusicFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.DialogRoomSelectMusicBinding

class RoomSelectMusicDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRoomSelectMusicBinding

    /**
     * Pixel width of one tab, which is how far the indicator moves per page. -1 means unset, and
     * the scroll listener leaves the line still until initLine fills it.
     */
    private var radioButtonWidth = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomSelectMusicBinding.inflate(inflater, container, false)

        binding.itemSelect.setOnClickListener(this)
        binding.itemRoomRecord.setOnClickListener(this)
        binding.selectRecord.setOnClickListener(this)

        // Must run before initViewPager so the first scroll callbacks see a real width.
        initLine()

        initViewPager()
        return binding.root
    }

    private fun initViewPager() {
        // With no current room the pager gets no adapter and stays empty, while the tab clicks
        // remain wired.
        val roomInfo = RoomManager.getRoomStateInfo() ?: return
        val indexFragmentStatePagerAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val list = arrayListOf<Fragment>()
        list.add(RoomSelectMusicFragment())
        val mineMusicRecordFragment = RoomMusicRecordFragment()
        val bundle = Bundle()
        // Tells the record page to list records of this room, identified by the current room id.
        bundle.putString("type", "room")
        bundle.putString("room_id", roomInfo.id)
        mineMusicRecordFragment.arguments = bundle
        list.add(mineMusicRecordFragment)
        indexFragmentStatePagerAdapter.setFragments(list)
        binding.viewpager.adapter = indexFragmentStatePagerAdapter
        // With two pages this is 1, so both pages stay created while swiping.
        binding.viewpager.offscreenPageLimit = list.size - 1

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (radioButtonWidth != -1) {
                    // The offset grows linearly with the scroll. Halfway from page 0 to page 1
                    // puts the line at 0.5 × width, and resting on page 1 puts it at one full
                    // width.
                    binding.line.translationX =
                        (radioButtonWidth * (position) + radioButtonWidth * positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initLine() {
        radioButtonWidth = OtherUtils.dpToPx(76)
    }


    override fun onStart() {
        dimAmount = 0f
        super.onStart()
    }


    override fun onClick(view: View) {
        // Ignores taps that arrive after the dialog is detached from its activity.
        if (activity == null) return
        when (view.id) {
            R.id.item_select -> {
                binding.viewpager.currentItem = 0
            }
            R.id.item_room_record -> {
                binding.viewpager.currentItem = 1

            }
            R.id.select_record -> {
                val roomSelectMusicRecordDialog = RoomSelectMusicRecordDialog()
                // Shown on the child fragment manager, so it is owned by this dialog.
                roomSelectMusicRecordDialog.show(childFragmentManager,"RoomSelectMusicRecordDialog")
            }
        }
    }


}
