/*
 * Shows a dimmed dialog of room gift history, split into pages taken from the cached room gift log
 * menu. Each menu entry, in menu order, becomes a RoomGiftRecordFragment given the entry's type,
 * plus a tab titled with the entry's name. onViewCreated builds the pages, the tabs and a listener
 * that slides the selectView indicator as pages scroll. Tapping a tab switches pages, and tapping
 * the current tab asks that page to reload. From onCreate to onDestroy the dialog listens on the
 * default EventBus and closes on any CloseRoomInviteEvent.
 */
package com.landefen.vika.chat.giftrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.CloseRoomInviteEvent
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.databinding.DialogRoomGiftRecordBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt

/**
 * 房间礼物记录弹窗，按菜单配置分页
 */
class RoomGiftRecordDialog : BaseFragmentDialog() {

    /**
     * Set in onCreateView. onViewCreated and the tab clicks rely on it being set first.
     */
    private lateinit var binding: DialogRoomGiftRecordBinding

    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null
    /**
     * Indicator step per page in pixels. -1 means unset, and scrolling leaves selectView in place
     * until the first tab is created.
     */
    private var mRadioButtonWidth: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the bus releases the dialog once it is
        // destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRoomGiftRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIndexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val fragments: MutableList<Fragment> = ArrayList()

        // The page list comes from the locally cached menu config, so the tabs follow whatever
        // entries that config holds.
        val roomGiftLogMenu = MMKVUtils.getRoomGiftLogMenu()

        val menu = roomGiftLogMenu?.menu
        if (menu != null) {
            // For an empty menu the range is 0..-1, so no pages or tabs are added.
            for (i in 0..(menu.size - 1)) {
                val data: UserStartData.MenuConfig.RoomGiftLogMenu.RoomGiftLogMenuData = menu[i]
                val fragment = RoomGiftRecordFragment()
                val bundle = Bundle()
                // Only the entry's type is passed; the fragment has no other argument to tell
                // pages apart.
                bundle.putString("type", data.type)
                fragment.arguments = bundle
                fragments.add(fragment)
                binding.fragementTab.addView(newTitle(data.name))
            }
        } else {
            // When no menu is cached the dialog is dismissed, and the pager below is still set up
            // with an empty list.
            this.dismiss();
        }


        mIndexAdapter?.setFragments(fragments as List<Fragment>)
        binding.fragmentViewpager.adapter = mIndexAdapter
        // One less than the page count keeps every page loaded. For example, three entries give a
        // limit of 2.
        binding.fragmentViewpager.offscreenPageLimit = fragments.size - 1
        binding.fragmentViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mRadioButtonWidth != -1) {
                    // Indicator offset equals step times page plus swiped fraction. For example, a
                    // 240px step at position 1 with offset 0.25 gives 300.
                    binding.selectView.translationX = (mRadioButtonWidth * position
                            + mRadioButtonWidth * positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
        })

        // Opens on index 2, the third tab. ViewPager clamps a larger index to the last page, so a
        // two-entry menu opens on its second tab.
        binding.fragmentViewpager.currentItem = 2
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    /**
     * 创建Title
     */
    private fun newTitle(lable: String): TextView {
        val inflater = LayoutInflater.from(activity)
        val textView = inflater.inflate(R.layout.item_textview, binding.fragementTab, false) as TextView
        textView.text = lable
        textView.setOnClickListener {
            val childCount = binding.fragementTab.childCount
            // Tabs are added in menu order, so the clicked view's child index equals its page
            // index.
            for (i in 0 until childCount) {
                val childView = binding.fragementTab.getChildAt(i)
                if (it == childView) {
                    if (binding.fragmentViewpager.currentItem == i) { // 再次点击刷新数据
                        // The page at that index must be a BaseKtFragment to receive the refresh
                        // call.
                        val item = mIndexAdapter?.getItem(i)
                        (item as BaseKtFragment).onFragmentRefresh()
                    }
                    binding.fragmentViewpager.currentItem = i
                    return@setOnClickListener
                }
            }
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mRadioButtonWidth == -1) {
            // The step is fixed at 80dp on the first tab and is not recomputed for later labels.
            mRadioButtonWidth = 80f.dp.roundToInt()
        }
        return textView
    }

    /**
     * 消息事件
     */
    @Subscribe
    fun onClose(closeRoomInviteEvent: CloseRoomInviteEvent) {
        // Closes even if the host has already saved its state, where dismiss would throw.
        dismissAllowingStateLoss()
    }
}
