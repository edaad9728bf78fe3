/*
 * Builds the home screen's tab strip and ViewPager from the stored index menu, creating one child
 * fragment and one label TextView for each menu entry whose type is recognized. The pager pages,
 * typeList, the tabIndex children and radioButtonWidth are all filled in menu order, so one
 * position means the same tab in all four. A page listener slides the indicator line, recolors the
 * labels and swaps the top-right icon to suit the page. loginPage clears the tab views and widths
 * and then rebuilds everything, and the public query methods look at whichever fragment is on the
 * current page.
 */
package com.landefen.vika.chat.modules.index

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.BaseLazyFragment
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.search.SearchActivity
import com.landefen.vika.databinding.FragmentIndexBinding
import kotlin.math.roundToInt

class IndexFragment : BaseKtFragment() {
    companion object {
        const val REQUEST_CODE_NEAR = 501
        /**
         * These values are matched against each menu item's type; an item whose type matches none
         * of them gets no page and no tab.
         */
        private const val INDEX_CATEGORY_FAV = "fav"
        private const val INDEX_CATEGORY_INDEX = "live"
        private const val INDEX_CATEGORY_NEAR = "near"
        private const val INDEX_CATEGORY_VOICE = "room"
        private const val INDEX_CATEGORY_PARTY = "party"
        private const val INDEX_CATEGORY_DYNAMIC = "dynamic"
    }

    /**
     * Inflated once and kept across view recreations, so the pager and its tabs survive when the
     * fragment's view is torn down and rebuilt.
     */
    private lateinit var binding: FragmentIndexBinding
    private var indexAdapter: IndexFragmentStatePagerAdapter? = null
    private val menuBeans: MutableList<UserStartData.MenuConfig.IndexMenu.IndexMenuData> = mutableListOf()
    /**
     * Category of each page, indexed by pager position; used to pick the right icon and to decide
     * when to stop video playback.
     */
    private val typeList = ArrayList<String>()
    /**
     * Measured width in pixels of each tab label, in tab order, used to place the indicator.
     * initPager never clears it; loginPage clears it before rebuilding so that stale widths are
     * not summed in.
     */
    private var radioButtonWidth = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the first call inflates and builds the pager; later calls return the same root
        // view.
        if (!this::binding.isInitialized) {
            binding = FragmentIndexBinding.inflate(inflater)
            (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the scrolling tab strip down by the status bar height so it is not drawn
                // under the status bar.
                topMargin = OtherUtils.getStatusBarHeight(requireContext())
                binding.scrollView.layoutParams = this
            }
            addView(binding.root)
            initPager()
            initLine()
        }
        // A reused root can still be attached to its previous parent; it is detached here because
        // Android throws if a view that already has a parent is added again.
        binding.root.parent?.let {
            if(it is ViewGroup)
                it.removeView(binding.root)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setMsgUnread()
    }

    private fun initPager() {
        // Swiping between pages is turned off while the stored uid is 0; the tabs can still be
        // tapped to change page.
        binding.viewPager.setNoScroll(MMKVUtils.uid == 0L)
        indexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val fragments = mutableListOf<Fragment>()
        typeList.clear()
        try {
            val indexMenu = MMKVUtils.getIndexMenu()
            // If the menu is missing or empty, no pages or tabs are created and no adapter is set,
            // but the page listener below is still attached.
            if (indexMenu != null && indexMenu.menu.isNotEmpty()) {
                menuBeans.clear()
                menuBeans.addAll(indexMenu.menu)
                indexMenu.menu.forEach {
                    when (it.type) {
                        INDEX_CATEGORY_FAV -> {
                            fragments.add(IndexFavFragment())
                            typeList.add(INDEX_CATEGORY_FAV)
                            binding.tabIndex.addView(newTitle(it.label))
                        }
                        INDEX_CATEGORY_INDEX -> {
                            fragments.add(IndexLiveFragment())
                            typeList.add(INDEX_CATEGORY_INDEX)
                            binding.tabIndex.addView(newTitle(it.label))

                        }
                        INDEX_CATEGORY_NEAR -> {
                            fragments.add(NearFragment())
                            typeList.add(INDEX_CATEGORY_NEAR)
                            binding.tabIndex.addView(newTitle(it.label))
                        }
                        INDEX_CATEGORY_VOICE -> {
                            fragments.add(IndexVoiceFragment())
                            typeList.add(INDEX_CATEGORY_VOICE)
                            binding.tabIndex.addView(newTitle(it.label))
                        }
                        INDEX_CATEGORY_PARTY -> {
                            fragments.add(IndexPartyFragment())
                            typeList.add(INDEX_CATEGORY_PARTY)
                            binding.tabIndex.addView(newTitle(it.label))
                        }
                        INDEX_CATEGORY_DYNAMIC -> {
                            fragments.add(IndexDynamicFragment())
                            typeList.add(INDEX_CATEGORY_DYNAMIC)
                            binding.tabIndex.addView(newTitle(it.label))
                        }
                    }
                }
                indexAdapter!!.setFragments(fragments)
                binding.viewPager.adapter = indexAdapter
                // Keeps every page alive off screen; for example, with 4 pages the limit is 3.
                // With a single page this gives 0, which ViewPager raises to its minimum of 1.
                binding.viewPager.offscreenPageLimit = fragments.size - 1
                // indexMenu.first is the page the pager opens on; the tab color and icon are set
                // to match it, and the icon is only set when that index exists in typeList.
                binding.viewPager.currentItem = indexMenu.first
                setTabColor(indexMenu.first)
                if (typeList.size != 0 && indexMenu.first < typeList.size) {
                    typeList[indexMenu.first].apply { setRightIcon(this) }
                }
            }
        } catch (t: Throwable) {
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Skips the update until every tab up to this position has a recorded width.
                if (radioButtonWidth.isEmpty() || radioButtonWidth.size <= position) {
                    return
                }
                // Slide the indicator line under the current tab, centered
                var initLate = 0
                if (position > 0) {
                    for (i in 0 until position) {
                        initLate += radioButtonWidth[i]
                    }
                }
                val curWidth = radioButtonWidth[position]
                // Centers an 18 dp span inside the tab's width.
                val initPos = (curWidth - 18f.dp.roundToInt()) / 2
                binding.line.translationX = initLate + curWidth * positionOffset + initPos
            }

            override fun onPageSelected(position: Int) {
                if (typeList.size != 0 && position < typeList.size) {
                    typeList[position].apply { setRightIcon(this) }
                    // Videos are released on every page change, except when the page being entered
                    // is the dynamic one.
                    if (!TextUtils.equals(INDEX_CATEGORY_DYNAMIC, typeList[position])) {
                        Jzvd.releaseAllVideos()
                    }
                }
                setTabColor(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initLine() {
        (binding.line.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, 28f.dp.roundToInt(), 0, 0)
            binding.line.layoutParams = this
        }
    }

    /**
     * Besides building the label, this records its width in radioButtonWidth as a side effect, so
     * it must be called in the same order as the pages are added.
     */
    private fun newTitle(string: String): TextView {
        val tv = LayoutInflater.from(activity)
            .inflate(R.layout.index_textview, binding.tabIndex, false) as TextView
        tv.text = string
        tv.setOnClickListener {
            // Finds the clicked label's position among the tab children by identity and uses that
            // index as the page number.
            for (i in 0 until binding.tabIndex.childCount) {
                if (it == binding.tabIndex.getChildAt(i)) {
                    // Tapping the tab that is already selected asks its fragment to refresh,
                    // whether it is a BaseLazyFragment or a BaseKtFragment.
                    if (binding.viewPager.currentItem == i) {
                        //相同tab刷新
                        indexAdapter!!.getItem(i)?.also { f ->
                            if (f is BaseLazyFragment) {
                                f.onFragmentRefresh()
                            } else if (f is BaseKtFragment) {
                                f.onFragmentRefresh()
                            }
                        }
                    }
                    binding.viewPager.currentItem = i
                    setTabColor(i)
                    return@setOnClickListener
                }
            }
        }
        // Measuring with both specs at 0 (UNSPECIFIED) gives the label's natural width at its
        // layout text size, taken before setTabColor changes the text size.
        tv.measure(0, 0)
        radioButtonWidth.add(tv.measuredWidth)
        return tv
    }

    /**
     * Gives the tab at position the main color at 18 sp and every other tab a dimmer color at 16
     * sp; a position with no matching tab leaves every tab dimmed. Every child of tabIndex must be
     * a TextView.
     */
    private fun setTabColor(position: Int) {
        val childCount = binding.tabIndex.childCount
        for (i in 0 until childCount) {
            val tv = binding.tabIndex.getChildAt(i) as TextView
            if (position == i) {
                tv.setTextColor(resources.getColor(R.color.mainColor))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            } else {
                tv.setTextColor(resources.getColor(R.color.black50))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
        }
    }

    private fun setRightIcon(category: String) {
        when (category) {
            // For these five categories the icon opens the search screen.
            INDEX_CATEGORY_FAV, INDEX_CATEGORY_INDEX, INDEX_CATEGORY_NEAR, INDEX_CATEGORY_VOICE, INDEX_CATEGORY_PARTY -> {
                binding.rightIcon.setImageResource(R.drawable.sy_sousuo)
                binding.rightIcon.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            SearchActivity::class.java
                        )
                    )
                }
            }
            INDEX_CATEGORY_DYNAMIC -> {
                binding.rightIcon.setImageResource(R.drawable.shouye_jiahao)
                binding.rightIcon.setOnClickListener {
                    // The publish screen only opens from inside the permission callback, once the
                    // permission request has run.
                    PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                        val intent = Intent(requireContext(), DynamicPublishActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing until the view has been created; otherwise it rebuilds the tabs and pages from
     * the menu currently stored.
     */
    fun loginPage(){
        if (this::binding.isInitialized){
            binding.tabIndex.removeAllViews()
            radioButtonWidth.clear()
            initPager()
        }
    }

    /**
     * Unlike tapping the selected tab, this only refreshes the current page when it is a
     * BaseLazyFragment.
     */
    fun refreshTop() {
        if (this::binding.isInitialized) {
            if (indexAdapter != null) {
                val fragment: Fragment? = indexAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is BaseLazyFragment) {
                    fragment.onFragmentRefresh()
                }
            }
        }
    }

    /**
     * Returns false unless the current page is the dynamic page, in which case that page's own
     * answer is returned.
     */
    fun onBackPressDynamic(): Boolean {
        if (this::binding.isInitialized) {
            if (indexAdapter != null) {
                val fragment: Fragment? = indexAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is IndexDynamicFragment) {
                    return fragment.onBackPressDynamic()
                }
            }
        }
        return false
    }

    /**
     * True only when the view exists and the current page is the live page.
     */
    fun isLiveItem(): Boolean {
        if (this::binding.isInitialized) {
            if (indexAdapter != null) {
                val fragment: Fragment? = indexAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is IndexLiveFragment) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Nothing to load here, since all content is built in onCreateView.
     */
    override fun lazyLoad() {
    }
}
