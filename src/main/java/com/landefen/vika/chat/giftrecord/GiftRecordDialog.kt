/*
 * Shows a dimmed dialog with two swipeable pages of gift history: gifts given and gifts received.
 * Each page is a GiftRecordFragment that is given its type and the uid from the dialog's
 * arguments. onCreateView inflates the views. onActivityCreated then fills the tab strip and the
 * pager adapter, and adds a page listener that slides the selectView indicator under the tabs.
 * Tapping a tab switches pages, and tapping the tab already shown asks that page to reload. From
 * onCreate to onDestroy the dialog is registered on the default EventBus, and it closes whenever a
 * CloseRoomInviteEvent arrives.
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
import com.landefen.utils.ext.dp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.CloseRoomInviteEvent
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.databinding.DialogGiftRecordBinding
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt

/**
 * 礼物赠送/收到记录弹窗
 */
class GiftRecordDialog : BaseFragmentDialog() {

    /**
     * Set in onCreateView. Any use before that throws UninitializedPropertyAccessException, so
     * page setup and tab clicks must run after it.
     */
    private lateinit var binding: DialogGiftRecordBinding

    /**
     * Built over childFragmentManager, so the pages belong to this dialog. Tab clicks read pages
     * back from it by index.
     */
    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null

    private var isPrepared = false
    /**
     * Indicator step per page, in pixels. -1 means not yet known, and the scroll listener leaves
     * selectView in place until newTitle sets it.
     */
    private var mRadioButtonWidth: Int = -1


    private var first: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the bus holds no reference to the dialog once it
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGiftRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIndexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val fragments: MutableList<Fragment> = ArrayList()
        // Builds two pages: 1 is the give record, 2 is the receive record. Each page gets its type
        // and the uid passed in this dialog's own arguments (the user card passes it as a Long).
        for (i in 1..2) {
            val fragment = GiftRecordFragment()
            val bundle = Bundle()
            val type = if (i == 1) GiftRecordFragment.TYPE_GIVE else GiftRecordFragment.TYPE_RECEIVE
            bundle.putString("type", type)
            // toString() turns whatever type the uid was stored as into text, and a missing uid is
            // stored as null.
            bundle.putString("uid", arguments?.get("uid")?.toString())
            fragment.arguments = bundle
            fragments.add(fragment)


            val s = if (i == 1) StringUtils.getString(R.string.gift_give_record) else StringUtils.getString(R.string.receive_gift_recorrd)
            binding.fragementTab.addView(newTitle(s))

            mIndexAdapter?.setFragments(fragments as List<Fragment>)
            binding.fragmentViewpager.adapter = mIndexAdapter
            // One less than the page count keeps every page loaded; with two pages the limit is 1.
            binding.fragmentViewpager.offscreenPageLimit = fragments.size - 1
            binding.fragmentViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (mRadioButtonWidth != -1) {
                        // Moves the indicator one step per whole page plus the swiped fraction.
                        // For example, with an 80dp step of 240px at density 3, position 0 and
                        // offset 0.5 give translationX 120.
                        binding.selectView.translationX = (mRadioButtonWidth * position
                                + mRadioButtonWidth * positionOffset)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {}
            })
        }
    }

    override fun onStart() {
        // The dim level is assigned before super.onStart() runs.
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
            // Tabs are added in page order, so the clicked view's child index is also its page
            // index.
            val childCount = binding.fragementTab.childCount
            for (i in 0 until childCount) {
                val childView = binding.fragementTab.getChildAt(i)
                if (it == childView) {
                    if (binding.fragmentViewpager.currentItem == i) { // 再次点击刷新数据
                        // The page is fetched from the adapter by that index and must be a
                        // BaseKtFragment for the refresh call.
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
            // Fixed at 80dp on the first title and kept for later tabs, whatever each label's
            // width.
            mRadioButtonWidth = 80f.dp.roundToInt()
        }
        return textView
    }

    /**
     * 消息事件
     */
    @Subscribe
    fun onClose(closeRoomInviteEvent: CloseRoomInviteEvent) {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }
}
