package com.landefen.vika.chat.im.ui

import android.net.ConnectivityManager
import android.os.Looper
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Shell jobs 38 and 44: the message tab keeps the newest conversation on top, and keeps its rows on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ChatListFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun openMessageTab(main: MainActivity): ChatListFragment {
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
    }

    private fun ChatListFragment.rows() = adapter.dataList.map { "${it.nickname}:${it.data.content}:${it.unRead}" }

    @Test
    fun newMessageMovesItsConversationToTheTopWithUnread() {
        signIn(1001)
        val list = openMessageTab(startMain(1001))
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        callAs(1003, "msg/text", "to_uid" to 1001, "content" to "hello")
        waitUntil { list.adapter.itemCount == 2 }
        assertEquals(listOf("Thu:hello:1", "Minh:hi:1"), list.rows())

        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "still there?")
        waitUntil { list.adapter.dataList[0].nickname == "Minh" }
        assertEquals(listOf("Minh:still there?:2", "Thu:hello:1"), list.rows())
    }

    @Test
    fun conversationsStayOnTheDeviceAndShowOffline() {
        signIn(1001)
        val main = startMain(1001)
        val list = openMessageTab(main)
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        main.finish()
        shadowOf(Looper.getMainLooper()).idle()

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val again = openMessageTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitUntil { again.adapter.itemCount == 1 }
        assertEquals(listOf("Minh:hi:1"), again.rows())
    }
}
