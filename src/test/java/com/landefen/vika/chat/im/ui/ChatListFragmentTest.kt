/*
 * Robolectric tests of the message tab's ChatListFragment, driven by messages that other uids send
 * through callAs while the app listens on its broker topic. Each test signs in 1001, opens
 * MainActivity with startMain and switches its tab host to TAB_MSG. Rows are read either from the
 * adapter's dataList (rows) or from laid-out view holders (row). Pinning and deleting go through
 * the long-press menu and tapMenu, and their effect is checked both in the list and in the Backend
 * store.
 */
package com.landefen.vika.chat.im.ui

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.handmark.pulltorefresh.library.PullToRefreshWebView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.tapMenu
import com.landefen.vika.databinding.ItemChatListBinding
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.idle
import com.landefen.vika.press
import com.landefen.vika.shows
import com.landefen.vika.signIn
import com.landefen.vika.textOf
import com.landefen.vika.waitForScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * The message tab keeps the newest conversation on top, pinned ones above it, shows who is in a
 * room; a deleted conversation goes; the rows stay on the device; the server's announcement opens its page until closed.
 */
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
        // Idling runs the tab switch's fragment transaction; without it findFragmentByTag would
        // return null and the cast would fail.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
    }

    /**
     * Each conversation is given as nickname:content:unread, for example "X:hi:1" for one unread
     * "hi".
     */
    private fun ChatListFragment.rows() = adapter.dataList.map { "${it.nickname}:${it.data.content}:${it.unRead}" }

    @Test
    fun newMessageMovesItsConversationToTheTopWithUnread() {
        signIn(1001)
        val list = openMessageTab(startMain(1001))
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        callAs(1003, "msg/text", "to_uid" to 1001, "content" to "hello")
        waitUntil { list.adapter.itemCount == 2 }
        // The newest conversation is on top, and each has one unread message.
        assertEquals(listOf("Thu:hello:1", "Minh:hi:1"), list.rows())

        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "still there?")
        waitUntil { list.adapter.dataList[0].nickname == "Minh" }
        // A third message moves the first sender back to the top and raises its unread count from
        // 1 to 2.
        assertEquals(listOf("Minh:still there?:2", "Thu:hello:1"), list.rows())
    }

    @Test
    fun conversationsStayOnTheDeviceAndShowOffline() {
        signIn(1001)
        val main = startMain(1001)
        val list = openMessageTab(main)
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        // Finishing the screen and idling destroys it, so the next screen builds its list afresh.
        main.finish()
        shadowOf(Looper.getMainLooper()).idle()

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the new screen can't load from the server, so the row it shows
        // must come from what the device stored.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val again = openMessageTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitUntil { again.adapter.itemCount == 1 }
        assertEquals(listOf("Minh:hi:1"), again.rows())
    }

    /** The row of the conversation with this user, scrolled to and laid out (a row fills the list's height). */
    private fun ChatListFragment.row(uid: Long): ItemChatListBinding {
        val recycler = requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        var row: ItemChatListBinding? = null
        waitUntil {
            // The list (fixed size) applies its changes on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
            // Each position is tried in turn, since only the scrolled-to position is sure to be
            // laid out; the loop stops at the first holder bound to [uid].
            for (p in 0 until (recycler.adapter?.itemCount ?: 0)) {
                recycler.scrollToPosition(p)
                // requestLayout followed by a manual measure and layout at 1080x1920 creates
                // holders for the scrolled-to position without drawing a real frame.
                recycler.requestLayout(); recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
                row = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
                    .filterIsInstance<ChatListAdapter.ViewHolder>().firstOrNull { it.binding.data?.uid == uid }?.binding
                if (row != null) break
            }
            row != null
        }
        return row!!
    }

    @Test
    fun pinnedConversationStaysAboveNewerOnesAndADeletedOneGoes() {
        signIn(1001)
        // Adding 1002 to room 1002's online list makes the Backend report that user as being in a
        // room.
        Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("online").add(1002)
        val list = openMessageTab(startMain(1001))
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        callAs(1003, "msg/text", "to_uid" to 1001, "content" to "hello")
        waitUntil { list.adapter.itemCount == 2 }
        // Minh is in his own room: his row says so.
        waitUntil { list.row(1002).itemLivingText.visibility == View.VISIBLE }
        assertEquals(list.getString(R.string.rank_item_rooming), list.row(1002).itemLivingText.text.toString())

        // The current item object is kept so that the one rebuilt by the reload can be told apart
        // from it (it !== minh below).
        val minh = list.adapter.dataList.first { it.uid == 1002L }
        list.row(1002).root.performLongClick()
        tapMenu(list.getString(R.string.conversation_top))
        // The app stores the pin on the device, then reloads the list from there: a message that came before the reload
        // would be undone by it.
        waitUntil { list.adapter.dataList.any { it.uid == 1002L && it.sort == 1 && it !== minh } }
        // The pin also reaches the Backend's chat_pins, with sort 1.
        assertEquals(1, pin(1001, 1002)!!["sort"].asInt)
        callAs(1003, "msg/text", "to_uid" to 1001, "content" to "still there?")
        waitUntil { list.adapter.dataList.firstOrNull { it.uid == 1003L }?.data?.content == "still there?" }
        // Although its message is newer, 1003 stays below the pinned conversation, and its unread
        // count is now 2.
        assertEquals(listOf("Minh:hi:1", "Thu:still there?:2"), list.rows())

        list.row(1003).root.performLongClick()
        tapMenu(list.getString(R.string.conversation_del))
        waitUntil { list.adapter.itemCount == 1 }
        assertEquals(list.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // The deletion also reaches the server: 1001's chat_list, asked from time 0, holds only
        // 1002.
        assertEquals(listOf(1002L), callAs(1001, "user/info", "keys" to "chat_list", "last_time" to 0)
            .getAsJsonObject("chat_list").getAsJsonArray("list").map { it.asJsonObject["uid"].asLong })
    }

    @Test
    fun announcementOpensItsPageAndOnceClosedStaysHidden() {
        signIn(1001)
        val main = startMain(1001)
        val tab = openMessageTab(main).requireView()
        // The announcement arrives from the server after start, so the test waits until its layout
        // is shown.
        waitForScreen { tab.findViewById<View>(R.id.top_ann_layout)!!.isShown }
        assertEquals("Be kind in private chats", tab.textOf(R.id.top_ann_title))
        assertTrue(tab.findViewById<View>(R.id.top_ann_close)!!.isShown)

        tab.press(R.id.top_ann_layout)
        // The page is the showing dialog that has a webview; dialogs shown earlier may still be
        // listed.
        val page = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.webview) != null }
        assertEquals("Be kind in private chats", page.findViewById<TextView>(R.id.title)!!.text.toString())
        val web = page.findViewById<PullToRefreshWebView>(R.id.webview)!!.refreshableView
        // The loaded url is passed as the failure message so a mismatch shows it; the url must
        // start with h5/msg-notice.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("h5/msg-notice"))
        page.findViewById<View>(R.id.backBtn)!!.press()
        assertFalse(page.isShowing)

        tab.press(R.id.top_ann_close)
        // Closing hides both the announcement text and the close button.
        assertFalse(tab.shows("Be kind in private chats"))
        assertFalse(tab.findViewById<View>(R.id.top_ann_close)!!.isShown)
        main.finish()
        idle()
        // A new main screen, opened after the old one finished, shows whether the closed state was
        // kept.
        val again = openMessageTab(startMain(1001)).requireView()
        // The same reply brings the ad banner: once it shows, the announcement would have shown too.
        waitForScreen { again.findViewById<ViewGroup>(R.id.banner_layout_1)!!.childCount > 0 }
        assertFalse(again.shows("Be kind in private chats"))
    }

    /**
     * Returns the first chat_pins record from [uid] to [toUid], or null if none is stored.
     */
    private fun pin(uid: Long, toUid: Long) = Backend.store().list("chat_pins").map { it.asJsonObject }
        .firstOrNull { it["uid"].asLong == uid && it["to_uid"].asLong == toUid }
}
