/*
 * Checks that messages the backend pushes to user 1001 reach the UI. In the first test, user 1002
 * sends text through callAs, and the test reads the message tab's ChatListFragment row. It then
 * opens ChatViewActivity with that peer and sends again, expecting the open chat to append the
 * message and the list row to drop its unread count. The second test pushes a room_apply payload
 * straight onto the user's topic and expects the main activity to show its confirm dialog.
 */
package com.landefen.vika.chat.thridparty.LMQ

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.ui.ChatListFragment
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import com.google.gson.JsonObject
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import org.junit.After
import server.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messages that the backend pushes on the user's own topic reach the message list and the open chat. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MqttHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun anotherUsersMessageShowsInListWithUnreadThenInOpenChat() {
        signIn(1001)
        val main = startMain(1001)
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        // Idling the main looper runs the tab switch's pending fragment transaction, so the
        // fragment can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment

        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        // The adapter count can reach 1 while the RecyclerView still has no child views, because
        // nothing lays it out in a test.
        waitUntil { list.adapter.itemCount == 1 }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // A manual measure and a layout at 1080 by 1920 make the RecyclerView create and bind its
        // visible rows, so child view holders exist.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        // Exactly one ChatListAdapter.ViewHolder must be on screen; single() fails on none or
        // more.
        val row = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<ChatListAdapter.ViewHolder>().single().binding
        assertEquals("Minh", row.itemNickname.text.toString())
        assertEquals("hi", row.itemLastMessage.text.toString())
        // The unread count is 1 because the chat has not been opened yet.
        assertEquals("1", row.itemUnreadNum.text.toString())

        val chat = Robolectric.buildActivity(ChatViewActivity::class.java,
            Intent().putExtra("uid", 1002L).putExtra("nickname", "Minh")).setup().get()
        val shown = chat.binding.lrecyclerview.adapter as ChatViewAdapter
        // The chat shows its stored messages once their read (on the IO dispatcher) has come back.
        waitUntil { shown.mDatas.any { it.data.content == "hi" } }
        // This second message arrives while the chat screen is open.
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "are you there")
        waitUntil { shown.mDatas.any { it.data.content == "are you there" } }
        // Order matters here: the stored history comes first, and the live message is appended
        // after it.
        assertEquals(listOf("hi", "are you there"), shown.mDatas.map { it.data.content })
        waitUntil { list.adapter.dataList[0].data.content == "are you there" }
        // With the chat open, the row's unread count is 0 even though a new message came in.
        assertEquals(0, list.adapter.dataList[0].unRead)
    }

    @Test
    fun roomInvitePushAsksToJoinTheRoom() {
        signIn(1001)
        val main = startMain(1001)
        // The push goes straight to the topic user/1001 with no sender call. Its type is
        // room_apply, and room_id sits inside data.
        Backend.push("user/1001", JsonObject().apply {
            addProperty("type", "room_apply")
            add("data", JsonObject().apply { addProperty("room_id", "1002") })
        })
        waitUntil { main.supportFragmentManager.findFragmentByTag("ConfirmDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        // The dialog's title must be the room-invite text, which separates it from other confirm
        // dialogs.
        assertEquals(main.getString(R.string.invite_enter_room), dialog.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
