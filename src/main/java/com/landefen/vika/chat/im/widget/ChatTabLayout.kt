/*
 * Shows one scrollable tab per chat type in a menu and reports the chosen item's type and send to
 * the listener. setupTabList replaces the items and the tabs. The listener registered in init
 * looks the item up by tab position.
 */
package com.landefen.vika.chat.im.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.landefen.utils.model.UserStartData

/**
 * 房间聊天区的消息类型标签（全部 / 公聊 / 游戏 ...）：每个菜单项一个 tab，选中时回调该项的 type 和 send
 */
class ChatTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var items: List<UserStartData.ChatTypeItem> = emptyList()
    private var changeTabListener: ((type: String, send: String?) -> Unit)? = null

    init {
        tabMode = MODE_SCROLLABLE
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val item = items.getOrNull(tab.position) ?: return
                changeTabListener?.invoke(item.type, item.send)
            }

            override fun onTabUnselected(tab: Tab) {}

            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setChangeTabListener(listener: (type: String, send: String?) -> Unit) {
        changeTabListener = listener
    }

    /**
     * 按菜单建 tab，并选中 select（越界时选第一个）
     */
    fun setupTabList(menu: UserStartData.ChatTypeMenu, select: Int) {
        // items is replaced before the tabs are rebuilt, because adding the selected tab fires
        // onTabSelected, which must find the new item.
        items = menu.menu.toList()
        removeAllTabs()
        // Out of range picks the first tab: with three items, select 5 or -1 selects tab 0. An
        // empty menu adds no tab.
        val selected = if (select in items.indices) select else 0
        items.forEachIndexed { index, item ->
            addTab(newTab().setText(item.name), index == selected)
        }
    }
}
