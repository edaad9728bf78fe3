/*
 * Shows a tab strip above a ViewPager of rank pages, one RoomRankItemFragment per menu entry
 * passed in arguments. onViewCreated reads "first" and "menu" from arguments and sets isPrepared.
 * lazyLoad builds the pages only when the fragment is both visible and prepared. A refresh that
 * arrives before the view exists sets isNeedRresh, so onViewCreated runs lazyLoad later. A
 * selection indicator slides under the tabs as pages scroll, and onResume restores the page stored
 * in first.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.ext.dp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.databinding.FragmentRoomRankBinding
import kotlin.math.roundToInt

class RoomRankFragment : BaseKtFragment() {
    private lateinit var binding: FragmentRoomRankBinding
    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null
    /**
     * Set to -1 until the first tab is created; newTitle sets it to 80dp rounded, and the
     * indicator math skips while it is -1.
     */
    private var mRadioButtonWidth = -1
    private var first: String? = null
    private var menu: List<UserStartData.MenuConfig.InRoomRankMenu.InRoomRankMenuData.InRoomRankMenuItemData>? =
        null
    /**
     * Set by onFragmentRefresh, so a refresh that comes before onViewCreated still triggers
     * lazyLoad once the arguments are read.
     */
    private var isNeedRresh = false
    private var isPrepared = false

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is reused when the view is recreated, so tabs already added survive and the
        // childCount check in setRankData skips rebuilding.
        if (!this::binding.isInitialized) {
            binding = FragmentRoomRankBinding.inflate(inflater, container, false)
        }
        (binding.root.parent as? ViewGroup)?.let {
            it.removeView(binding.root)
        }
        return binding.root
    }

    override fun lazyLoad() {
        // isPrepared is true only after onViewCreated, so first and menu have been read from
        // arguments.
        if (isFragmentVisible && isPrepared) {
            setRankData(first, menu)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mIndexAdapter = IndexFragmentStatePagerAdapter(
                childFragmentManager
            )
            first = it.getString("first")
            menu = it.getSerializable("menu") as List<UserStartData.MenuConfig.InRoomRankMenu.InRoomRankMenuData.InRoomRankMenuItemData>
        }
        isPrepared = true
        if (isNeedRresh) {
            lazyLoad()
        }
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        isNeedRresh = true
        lazyLoad()
    }

    private fun setRankData(
        first: String?,
        menu: List<UserStartData.MenuConfig.InRoomRankMenu.InRoomRankMenuData.InRoomRankMenuItemData>?
    ) {
        menu ?: return
        arguments ?: return
        // The empty tab container marks the first build; later calls do nothing.
        if (binding.fragementTab.childCount == 0) {
            val fragmentList = mutableListOf<Fragment>()
            menu.forEach {
                val itemFragment = RoomRankItemFragment()
                val bundle = Bundle().apply {
                    putString("label", it.label)
                    putString("type", it.type)
                    putString("link", it.link)
                    // Each page gets its own label, type and link, plus the uid from this
                    // fragment's arguments.
                    putLong("uid", requireArguments().getLong("uid"))
                }
                itemFragment.arguments = bundle
                fragmentList.add(itemFragment)
                binding.fragementTab.addView(newTitle(it.label))
            }
            mIndexAdapter?.setFragments(fragmentList)
            binding.viewpager.adapter = mIndexAdapter
            // Keeps every other page alive; for example, 4 tabs give a limit of 3.
            binding.viewpager.offscreenPageLimit = fragmentList.size - 1
            binding.viewpager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Indicator x is (position + offset) × width; for example, width 200px,
                    // position 1 and offset 0.5 give 300px.
                    if (mRadioButtonWidth != -1) {
                        binding.selectView.translationX =
                            (position * mRadioButtonWidth + mRadioButtonWidth * positionOffset)
                    }
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Open the tab whose type matches the requested rank type, if any
            val selectType = requireArguments().getString("selectType")
            // A type match takes priority over first. It stores the match's index in this.first so
            // onResume reopens it, refreshes that page, and returns.
            if (!TextUtils.isEmpty(selectType)) {
                for (i in menu.indices) {
                    if (menu[i].type == selectType) {
                        binding.viewpager.currentItem = i
                        this.first = "$i"
                        val fragment = fragmentList[i] as RoomRankItemFragment
                        fragment.onFragmentRefresh()
                        return
                    }
                }
            }

            // first holds a page index as text; for example, "2" opens and refreshes the third
            // page.
            if (first != null) {
                binding.viewpager.currentItem = (first.toInt())
                val fragment = fragmentList[first.toInt()] as RoomRankItemFragment
                fragment.onFragmentRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A null or empty first opens page 0.
        if (this.first.isNullOrEmpty()) {
            binding.viewpager.currentItem = (0)
        } else {
            binding.viewpager.currentItem = (if (this.first != null) this.first!!.toInt() else 0)
        }
    }

    @SuppressLint("InflateParams")
    private fun newTitle(lable: String?): TextView {
        val textView =
            LayoutInflater.from(activity).inflate(R.layout.item_textview, binding.fragementTab, false) as TextView
        textView.text = lable
        // Tabs are matched by identity to find the index. Tapping the current tab refreshes its
        // page as well as selecting it.
        textView.setOnClickListener { v ->
            for (i in 0 until binding.fragementTab.childCount) {
                if (v === binding.fragementTab.getChildAt(i)) {
                    if (binding.viewpager.currentItem == i) {
                        val item = mIndexAdapter?.getItem(i)
                        (item as BaseKtFragment).onFragmentRefresh()
                    }
                    binding.viewpager.currentItem = (i)
                    return@setOnClickListener
                }
            }
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mRadioButtonWidth == -1) {
            // The width is fixed at 80dp whatever the text measures, and only the first tab sets
            // it.
            mRadioButtonWidth = 80F.dp.roundToInt()
        }
        return textView
    }
}
