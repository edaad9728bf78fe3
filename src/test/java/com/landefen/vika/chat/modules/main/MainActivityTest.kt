package com.landefen.vika.chat.modules.main

import android.os.Looper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.ui.ChatListFragment
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.me.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowRouteClasses::class])
class MainActivityTest {

    @Test
    fun showsThreeTabsAndEachOpens() {
        MMKVUtils.saveUid(1001L)
        MMKVUtils.saveGender(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabhost
        assertEquals(3, tabs.tabWidget.tabCount)
        for ((i, type) in listOf(IndexFragment::class.java, ChatListFragment::class.java, MeFragment::class.java).withIndex()) {
            tabs.currentTab = i
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.findFragmentByTag(tabs.currentTabTag)
            assertTrue("tab $i", type.isInstance(shown) && shown!!.isAdded)
        }
    }

    @Test
    fun unreadCountShowsOnMessageTabUntilRedrawOnly() {
        MMKVUtils.saveUid(1001L)
        MMKVUtils.saveGender(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.setMsgUnread(120)
        main.setMsgUnread(0, isReceiveMsg = false)
        val label = main.binding.tabhost.tabWidget.getChildTabViewAt(1)
            .findViewById<android.widget.TextView>(com.landefen.vika.R.id.tv_tab).text.toString()
        assertTrue(label, label.endsWith("(99+)"))
    }
}
