/*
 * Shows room rankings as a tab row over a ViewPager, with one RoomRankFragment for each entry of
 * the in-room rank menu read from MMKVUtils. onActivityCreated creates the pager adapter before
 * initMenu fills it, because setRankData hands the pages to that adapter. newTitle records each
 * tab's measured width in the order the tabs are added. The page-scroll listener uses those widths
 * to slide the underline, and both tab clicks and page changes recolor the titles through
 * setTabColor. The starting page is chosen from the "selectType" argument, then "title_type", then
 * the menu's own first index.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.databinding.DialogRoomRankBinding
import java.io.Serializable
import kotlin.math.roundToInt

class RoomRankDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogRoomRankBinding
    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null
    /**
     * Natural widths of the title views in pixels, in tab order, so index i matches page i.
     */
    private var mRadioButtonWidth = ArrayList<Int>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses childFragmentManager, so the pages are owned by this dialog rather than the
        // activity.
        mIndexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        initMenu()
        initLine()
    }

    private fun initLine() {
        val layoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The 2dp bottom margin lifts the underline off the bottom edge of its parent.
        layoutParams.setMargins(0, 0, 0, OtherUtils.dpToPx(2))
        binding.line.layoutParams = layoutParams
    }

    private fun initMenu() {
        try {
            // Any exception thrown while reading or applying the menu is caught here, so the
            // dialog can still open with no tabs or only some tabs built.
            setRankData(MMKVUtils.getInRoomRankMenu())
        } catch (e: Exception){
            e.stackTrace
        }
    }


    private fun setRankData(menu: UserStartData.MenuConfig.InRoomRankMenu?) {
        // 设置榜单数据
        if (menu?.menu!= null && arguments != null) {
            val list = ArrayList<Fragment>()
            for (data in menu.menu!!){
                val fragment = RoomRankFragment()
                val bundle = Bundle()
                // Every page gets the dialog's uid and selectType, plus its own entry's first
                // value and sub-menu.
                bundle.putLong("uid", requireArguments().getLong("uid"))
                bundle.putString("selectType", requireArguments().getString("selectType"))
                bundle.putString("first", data.first.toString())
                bundle.putSerializable("menu", data.menu as Serializable)
                fragment.arguments = bundle
                list.add(fragment)
                binding.fragementTab.addView(newTitle(data.label))
            }
            mIndexAdapter?.setFragments(list)
            binding.viewpager.adapter = mIndexAdapter
            // A limit of size - 1 keeps every page alive while the user swipes.
            binding.viewpager.offscreenPageLimit = list.size -1

            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    if(!mRadioButtonWidth.isNullOrEmpty() && mRadioButtonWidth.size > position){
                        var w = 0
                        if (position > 0) { // 当移动到第二个tab及以后时，得到前面所有tab的宽度的总和，计算偏移量
                            for (index in 0 until position) {
                                w += mRadioButtonWidth[index]
                            }
                        }

                        // 单个tab实际宽度，微调后的偏移
                        val mRadioButtonWidthI = mRadioButtonWidth[position]
                        // Centers an underline assumed to be 16dp wide under the current tab. For
                        // example, with tabs 80px and 100px wide and 16dp equal to 32px, position
                        // 1 at offset 0.5 gives w = 80, fixOffset = 34 and translationX = 80 + 50
                        // + 34 = 164.
                        val fixOffset = (mRadioButtonWidthI - getDp(16f).roundToInt()) / 2
                        binding.line.translationX = w + mRadioButtonWidthI * positionOffset + fixOffset
                    }
                }

                override fun onPageSelected(position: Int) {
                    setTabColor(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // The first match wins. A sub-menu type equal to selectType beats a tab type equal to
            // title_type, which beats menu.first.
            val selectType = requireArguments().getString("selectType")
            val titleType = requireArguments().getString("title_type")
            if (!TextUtils.isEmpty(selectType)) {
                for (index in menu.menu!!.indices) {
                    for (index2 in menu.menu!![index].menu.indices) {
                        if (TextUtils.equals(menu.menu!![index].menu[index2].type, selectType)) {
                            // Setting currentItem to the page already shown fires no
                            // onPageSelected callback, for example page 0. That is why the refresh
                            // and the recoloring are called directly.
                            binding.viewpager.currentItem = index
                            (list[index] as RoomRankFragment).onFragmentRefresh()
                            setTabColor(index)
                            return
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(titleType)) {
                for (index in menu.menu!!.indices) {
                    if (TextUtils.equals(menu.menu!![index].type, titleType)) {
                        binding.viewpager.currentItem = index
                        (list[index] as RoomRankFragment).onFragmentRefresh()
                        setTabColor(index)
                        return
                    }
                }
            }

            // menu.first must be a valid page index, otherwise list[menu.first] throws and
            // initMenu's catch stops the setup.
            binding.viewpager.currentItem = menu.first
            (list[menu.first] as RoomRankFragment).onFragmentRefresh()
            setTabColor(menu.first)
        }
    }

    private fun setTabColor(position: Int) {
        // Assumes every child of the tab row is a TextView. The selected tab gets black text and
        // the others get black30.
        for (index in 0 until binding.fragementTab.childCount){
            if (position == index){
                (binding.fragementTab.getChildAt(index) as TextView).setTextColor(resources.getColor(R.color.black))
            } else {
                (binding.fragementTab.getChildAt(index) as TextView).setTextColor(resources.getColor(R.color.black30))
            }
        }
    }

    private fun newTitle(lable: String): TextView {
        val tab = LayoutInflater.from(activity).inflate(R.layout.room_rank_textview,binding.fragementTab,false) as TextView
        tab.text = lable
        tab.setOnClickListener {
            // Finds the clicked tab's index by identity. Tapping the tab already shown refreshes
            // its page, because reselecting it would change nothing.
            for (index in 0 until binding.fragementTab.childCount){
                if (it === binding.fragementTab.getChildAt(index)) {
                    if (binding.viewpager.currentItem == index) {
                        (mIndexAdapter!!.getItem(index) as BaseKtFragment).onFragmentRefresh()
                    }
                    binding.viewpager.currentItem = index
                    setTabColor(index)
                    return@setOnClickListener
                }
            }
        }
        // measure(0,0) measures with unspecified size in both directions, so measuredWidth is the
        // text's natural width before layout. The scroll offset sums these widths.
        tab.measure(0,0)
        mRadioButtonWidth.add(tab.measuredWidth)
        return tab
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }
}
