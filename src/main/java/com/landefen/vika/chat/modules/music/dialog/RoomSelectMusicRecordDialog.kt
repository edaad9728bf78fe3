/*
 * Shows two record lists for the current room, the user's own and the whole room's, as two pages
 * of one pager. Both pages are RoomMusicRecordFragment instances that differ only in their type
 * argument. Tapping the two tabs or swiping changes the page, and a selection view slides under
 * the tabs by one tab width per page. The back item dismisses the dialog.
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
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.DialogRoomSelectMusicRecordBinding

class RoomSelectMusicRecordDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogRoomSelectMusicRecordBinding

    /**
     * Tab width in pixels for the indicator. -1 means unset and keeps the indicator still.
     */
    private var mRadioButtonWidth = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomSelectMusicRecordBinding.inflate(inflater, container, false)
        // With no room info the bare root view is returned, and no back, tab or pager handlers are
        // set.
        val roomInfo = RoomManager.getRoomStateInfo() ?: return binding.root


        binding.itemBack.setOnClickListener(this)
        // Set before the page listener is attached, so scrolling moves the indicator in 105dp
        // steps.
        mRadioButtonWidth = OtherUtils.dpToPx(105)

        val list = arrayListOf<Fragment>()
        // 自己的数据
        val mineMusicRecordFragment = RoomMusicRecordFragment()
        val bundle = Bundle()
        // "my" together with the room id selects the user's own records, and the second page uses
        // "all" instead.
        bundle.putString("type", "my")
        bundle.putString("room_id", roomInfo.id)
        mineMusicRecordFragment.arguments = bundle
        list.add(mineMusicRecordFragment)

        // 全房间的数据
        val mineMusicRecordFragment2 = RoomMusicRecordFragment()
        val bundle2 = Bundle()
        bundle2.putString("type", "all")
        bundle2.putString("room_id", roomInfo.id)
        mineMusicRecordFragment2.arguments = bundle2
        list.add(mineMusicRecordFragment2)
        val indexFragmentStatePagerAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        indexFragmentStatePagerAdapter.setFragments(list)
        binding.viewpager.adapter = indexFragmentStatePagerAdapter
        // Equals 1 for the two pages, which keeps both fragments alive.
        binding.viewpager.offscreenPageLimit = list.size - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mRadioButtonWidth != -1) {
                    // For example, swiping 30% of the way from page 0 to page 1 gives 0.3 × width,
                    // and landing on page 1 gives exactly one width.
                    var transitionX = (mRadioButtonWidth * (position) + mRadioButtonWidth * positionOffset)
                    binding.selectView.translationX = transitionX
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The dialog opens on the user's own records.
        binding.viewpager.currentItem = 0


        binding.me.setOnClickListener(this)
        binding.all.setOnClickListener(this)
        return binding.root
    }


    override fun onStart() {
        // Set before calling super.onStart(). This dialog gets a light dim, while the parent
        // picker uses 0.
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                dismiss()
            }
            R.id.me -> {
                binding.viewpager.currentItem = 0
            }
            R.id.all -> {
                binding.viewpager.currentItem = 1
            }
        }
    }

}
