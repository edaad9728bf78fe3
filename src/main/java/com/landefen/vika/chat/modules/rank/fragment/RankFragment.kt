/*
 * Builds a ranking screen: a row of tab titles above a ViewPager whose pages come from a stored
 * rank menu, plus an optional event page. setRankData fills the tab row and the pager's fragment
 * list in the same order, so tab i always matches page i. Each title's measured width is recorded
 * in that order, and the page listener sums those widths to slide the underline under the current
 * tab while setTabColor restyles the titles.
 */
package com.landefen.vika.chat.modules.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.search.SearchActivity
import com.landefen.vika.databinding.RankFragmentBinding
import kotlin.math.roundToInt

class RankFragment : BaseKtFragment() {

    private lateinit var binding: RankFragmentBinding

    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null

    /**
     * Natural widths of the tab titles in the order they were added; index i lines up with tab row
     * child i and pager page i.
     */
    private val mRadioButtonWidth = ArrayList<Int>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding outlives the view, so on recreation the same root is reused and only detached
        // from its old parent below; tabs, widths and listeners are set up once.
        if (!::binding.isInitialized) {
            binding = RankFragmentBinding.inflate(inflater)
            val layoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = OtherUtils.getStatusBarHeight(requireContext()) //+状态栏
            binding.scrollView.layoutParams = layoutParams
            addView(binding.root)

            initMenu()
            initLine()

            binding.rightIcon.setOnClickListener {
                startActivity(Intent(requireContext(), SearchActivity::class.java))
            }
        }
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    private fun initLine() {
        val layoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // Places the underline 28dp below the top of its constraint.
        layoutParams.setMargins(0, 28f.dp.roundToInt(), 0, 0)
        binding.line.layoutParams = layoutParams
    }

    /**
     * runCatching swallows any exception from reading or applying the stored menu, which leaves
     * the screen without tabs.
     */
    private fun initMenu() = runCatching {
        setRankData(MMKVUtils.rankMenu)
    }

    private fun setRankData(rankMenu: UserStartData.MenuConfig.RankMenu?) {
        // Without a menu list, no adapter, tabs or page listener are created.
        rankMenu?.menu ?: return //没有菜单
        mIndexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val fragments = ArrayList<Fragment>()
        //添加上部菜单
        rankMenu.menu!!.forEach { item ->
            val fragment = RankItemFragment()
            val bundle = Bundle()
            bundle.putString("type", item.type)
            fragment.arguments = bundle
            fragments.add(fragment)
            binding.fragementTab.addView(newTitle(item.label))
        }
        //判断是否显示事件更新
        if (MMKVUtils.showEvent == 1) {
            fragments.add(EventFragment())
            binding.fragementTab.addView(newTitle(getString(R.string.event)))
        }
        mIndexAdapter?.setFragments(fragments)

        binding.viewpager.adapter = mIndexAdapter
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Skips positions that have no recorded width.
                if (mRadioButtonWidth.isNotEmpty() && mRadioButtonWidth.size > position) {
                    val left = if (position > 0) {
                        var pxLeft = 0
                        (0 until position).forEach {
                            pxLeft += mRadioButtonWidth[it]
                        }
                        pxLeft
                    } else 0
                    val width = mRadioButtonWidth[position]
                    // Centers an 18dp-wide offset within the tab. For example, with widths 100px
                    // and 120px, 18dp as 54px, position 1 and offset 0.5: left is 100,
                    // middleOffset is 33 and translationX is 100 + 60 + 33 = 193. The slide is
                    // scaled by the current tab's width, not the next one's.
                    val middleOffset = (width - 18f.dp.roundToInt()) / 2
                    binding.line.translationX = (left + (width * positionOffset) + middleOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                setTabColor(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // rankMenu.first is used as the starting page index; colors are applied directly here
        // rather than left to the listener.
        binding.viewpager.currentItem = rankMenu.first //显示第一个
        setTabColor(rankMenu.first)
    }

    private fun newTitle(text: String): TextView {
        val mInflater = LayoutInflater.from(activity)
        // The parent is passed only for layout params; the caller adds the view to the tab row.
        val radioButton = mInflater.inflate(R.layout.index_textview, binding.fragementTab, false) as TextView
        radioButton.text = text
        radioButton.setOnClickListener {
            // Looks up the clicked title's index among the tab row children and shows the page
            // with that index.
            for (i in 0 until binding.fragementTab.childCount) {
                if (it == binding.fragementTab.getChildAt(i)) {
                    binding.viewpager.currentItem = i
                    break
                }
            }
        }
        // measure(0, 0) is an unspecified spec, so the title reports its natural width before any
        // layout pass.
        radioButton.measure(0, 0)// 不测量的话默认返回的是0
        mRadioButtonWidth.add(radioButton.measuredWidth)
        return radioButton
    }

    private fun setTabColor(position: Int) {
        // Every child is cast to TextView, so the tab row must hold only titles. The selected one
        // gets mainColor at 18dp; all others get black50 at 16dp.
        for (i in 0 until binding.fragementTab.childCount) {
            val childAt = binding.fragementTab.getChildAt(i) as TextView
            if (position == i) {
                childAt.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
                childAt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            } else {
                childAt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black50))
                childAt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }
    }

    override fun lazyLoad() {
    }
}
