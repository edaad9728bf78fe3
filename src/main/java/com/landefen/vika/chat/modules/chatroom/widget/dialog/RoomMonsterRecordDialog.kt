/*
 * Shows a dialog with two pages, the "me" record fragment at index 0 and the "other" record
 * fragment at index 1, inside a ViewPager. A selection indicator slides under the two tab buttons
 * as the pages scroll. Tapping a tab button switches the pager to the matching page. Scrolling and
 * clicks both flow through the ViewPager, which drives the indicator's position.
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
import com.landefen.vika.chat.modules.chatroom.fragment.RoomMonsterRcordMeFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomMonsterRcordOtherFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.databinding.DialogMonsterRecordBinding

class RoomMonsterRecordDialog :BaseFragmentDialog(),View.OnClickListener{
    private lateinit var binding: DialogMonsterRecordBinding
    /**
     * Stays at -1 until onCreateView converts 105 dp to pixels; while it is -1, the indicator does
     * not move.
     */
    private var mRadioButtonWidth = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMonsterRecordBinding.inflate(inflater,container,false)
        mRadioButtonWidth = OtherUtils.dpToPx(105)
        val arrayList = ArrayList<Fragment>()
        arrayList.add(RoomMonsterRcordMeFragment())
        arrayList.add(RoomMonsterRcordOtherFragment())
        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        adapter.setFragments(arrayList)
        binding.viewpager.adapter = adapter
        // With two pages the limit is 1, so both fragments stay alive while the user switches
        // between them.
        binding.viewpager.offscreenPageLimit = arrayList.size - 1
        // Moves the tab indicator along with the page scroll
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mRadioButtonWidth != -1) {
                    // The indicator moves one tab width per page. For example, with a width of 300
                    // px, position 0 and offset 0.5 give 150 px, and landing on page 1 gives 300
                    // px.
                    binding.selectView.translationX = mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })
        binding.viewpager.currentItem = 0
        binding.meMonster.setOnClickListener(this)
        binding.allMonster.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        // This is assigned before calling super.onStart(), so the value is already set when the
        // base class's onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // These indexes must follow the order in which the fragments were added to the list
            // above.
            R.id.me_monster -> binding.viewpager.currentItem = 0
            R.id.all_monster -> binding.viewpager.currentItem = 1
        }
    }

}
