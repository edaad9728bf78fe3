/*
 * Holds the live tab, which builds its pages from the cached live menu. It also holds
 * bindMenuPages, the page builder that the dynamic, party and voice tabs call as well.
 */
package com.landefen.vika.chat.modules.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter

/**
 * 首页直播 tab：live_menu 的每一项是一页 IndexLiveZoneFragment（params = 菜单 type）
 */
class IndexLiveFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_index_menu_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menu = MMKVUtils.getLiveMenu()
        // The returned page list is dropped, since this tab routes nothing to its pages.
        bindMenuPages(this, view, menu?.menu, menu?.first ?: 0) { IndexLiveZoneFragment() }
    }
}

/**
 * 按菜单建子页：每页的 arguments 带 "params" = 菜单 type，tab 标题为菜单 name，first 为默认选中页
 */
internal fun bindMenuPages(
    host: Fragment,
    view: View,
    menu: List<UserStartData.RoomMenuTypeData>?,
    first: Int,
    page: () -> Fragment
): List<Fragment> {
    val fragments = mutableListOf<Fragment>()
    val titles = mutableListOf<String>()
    // A null menu builds no pages. Each entry yields a fresh fragment from the factory, and titles
    // stay in step with the pages by index.
    menu?.forEach {
        val fragment = page()
        val args = Bundle()
        args.putString("params", it.type)
        fragment.arguments = args
        fragments.add(fragment)
        titles.add(it.name)
    }
    val tabLayout = view.findViewById<TabLayout>(R.id.index_menu_tab)
    val viewPager = view.findViewById<ViewPager>(R.id.index_menu_pager)
    // The child fragment manager nests the pages inside the host.
    val adapter = IndexFragmentStatePagerAdapter(host.childFragmentManager)
    adapter.setFragments(fragments)
    adapter.setTitles(titles)
    viewPager.adapter = adapter
    // A limit equal to the page count keeps every page alive, and coerceAtLeast turns an empty
    // menu's 0 into 1: 3 entries give 3, none give 1.
    viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
    tabLayout.setupWithViewPager(viewPager)
    // 只有一页时不显示 tab
    tabLayout.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
    // An out-of-range first is ignored; with 3 pages, first = 5 leaves the pager on page 0.
    if (first in fragments.indices) viewPager.currentItem = first
    return fragments
}
