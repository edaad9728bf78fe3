package com.landefen.vika.chat.im.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.common.im.gift.ChatGiftDialog
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * Shell jobs 39, 40 and 54: the private chat, opened from its conversation on the message tab, sends typed text through
 * the chat's repository (RepositoryViewModel), and a gift picked in its gift panel with it; a refusal of the server shows
 * its message and marks the bubble failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ChatViewActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Minh writes "hi"; the user taps his conversation on the message tab, and the chat opens with his card loaded. */
    private fun openChatWithMinh(): ChatViewActivity {
        signIn(1001)
        val main = startMain(1001)
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<ChatListAdapter.ViewHolder>().single().itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatViewActivity::class.java.name, opened.component!!.className)
        val chat = Robolectric.buildActivity(ChatViewActivity::class.java, opened).setup().get()
        waitUntil { chat.binding.nickname.text.toString() == "Minh" }
        return chat
    }

    private fun ChatViewActivity.send(text: String) {
        findViewById<EditText>(R.id.edit_text)!!.setText(text)
        findViewById<View>(R.id.btn_send)!!.performClick()
    }

    private val ChatViewActivity.shown get() = binding.lrecyclerview.adapter as ChatViewAdapter

    @Test
    fun typedTextShowsSendingThenSentAndReachesTheOtherUser() {
        val chat = openChatWithMinh()
        chat.send("hello")
        val mine = chat.shown.mDatas.last()
        assertEquals("hello", mine.data.content)
        assertEquals(3, mine.state)
        waitUntil { chat.shown.mDatas.last().state == 1 }
        val stored = Backend.store().list("messages").last().asJsonObject
        assertEquals(listOf(1001L, 1002L, "hello"), listOf(stored["uid"].asLong, stored["to_uid"].asLong, stored["data"].asJsonObject["content"].asString))
        assertEquals("", chat.findViewById<EditText>(R.id.edit_text)!!.text.toString())
    }

    @Test
    fun refusedTextShowsTheServersMessageAndFails() {
        val chat = openChatWithMinh()
        callAs(1002, "user-blacklist/create", "uid" to 1001)
        val before = Backend.store().list("messages").size()
        chat.send("hello?")
        waitUntil { chat.shown.mDatas.last().state == 2 }
        assertEquals("You can't message this user", ShadowToast.getTextOfLatestToast())
        assertEquals(before, Backend.store().list("messages").size())
    }

    @Test
    fun giftPickedInThePanelGoesWithTheTextAndCostsItsCoins() {
        val chat = openChatWithMinh()
        chat.findViewById<View>(R.id.gift_button)!!.performClick()
        var page: GiftFragment? = null
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val panel = chat.supportFragmentManager.fragments.filterIsInstance<ChatGiftDialog>().firstOrNull()
            page = panel?.childFragmentManager?.fragments?.filterIsInstance<GiftFragment>()?.firstOrNull { it.selectedGift != null }
            page != null
        }
        assertEquals("Rose", page!!.selectedGift!!.name)
        page!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        chat.send("enjoy")
        shadowOf(Looper.getMainLooper()).idle()
        // A gift is asked about once more before it goes.
        val ask = chat.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        ask.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        waitUntil { chat.shown.mDatas.last().data.content == "enjoy" && chat.shown.mDatas.last().state == 1 }
        assertEquals(4990, Backend.store().user(1001)!!["bean"].asInt)
        val stored = Backend.store().list("messages").last().asJsonObject["data"].asJsonObject
        assertEquals(listOf("gift_msg", "Rose"), listOf(stored["data_type"].asString, stored["gift"].asJsonObject["name"].asString))
    }
}
