/*
 * Builds the dynamic tab's pages from the cached dynamic menu with bindMenuPages. It keeps the
 * returned list so back presses can be routed to the page on screen.
 */
package com.landefen.vika.chat.modules.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R

/**
 * 首页动态 tab：dynamic_menu 的每一项是一页 IndexDynamicItemFragment（params = 菜单 type）
 */
class IndexDynamicFragment : Fragment() {

    /**
     * Empty until onViewCreated; its order matches pager positions because the same list feeds the
     * pager adapter.
     */
    private var pages: List<Fragment> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_index_menu_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menu = MMKVUtils.getDynamicMenu()
        pages = bindMenuPages(this, view, menu?.menu, menu?.first ?: 0) { IndexDynamicItemFragment() }
    }

    /**
     * 返回键先交给当前页（全屏视频时退出全屏），当前页处理了返回 true
     */
    fun onBackPressDynamic(): Boolean {
        val pager = view?.findViewById<ViewPager>(R.id.index_menu_pager) ?: return false
        // getOrNull covers a position with no page, which then ends as false.
        val page = pages.getOrNull(pager.currentItem)
        return page is IndexDynamicItemFragment && page.onBackPressDynamic()
    }
}
