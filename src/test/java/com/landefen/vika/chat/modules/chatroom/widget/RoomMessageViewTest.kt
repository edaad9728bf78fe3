/*
 * User 1005 acts through the backend while the app sits in room 1002, and the tests check how that
 * shows on the voice room. A gift becomes a line on the public message list, and a bullet becomes
 * a flying banner. Each test waits for the room's topic before the other user acts, then checks
 * the sender's stored balance after the charge.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.rowWith
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** What another user's room message shows on the voice room: a gift's chat line, a flying bullet. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomMessageViewTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun anotherUsersGiftShowsAsALineOnThePublicScreen() {
        val room = enterRoom(1002)
        waitForRoomTopic(1002)
        // Khanh sends Minh three roses in the room.
        asUser(1005, "gift-log/create", "to_uid" to 1002, "gift_id" to 1, "number" to 3, "created_in" to "room", "created_in_id" to "1002")
        val screen = room.findViewById<RecyclerView>(R.id.messageRecyclerView)!!
        var gift: View? = null
        // rowWith is called again on every check because the row may not exist yet; the match is
        // kept in gift for the asserts below.
        waitUntil { gift = screen.rowWith("Khanh", R.id.msg_gift_name); gift?.isShown == true }
        assertEquals("Rosex3", (gift as TextView).text.toString())
        // The recipient's nickname is read from the same row that names the sender.
        assertEquals("Minh", (screen.rowWith("Khanh", R.id.msg_to_nickname) as TextView).text.toString())
        // Khanh's balance after paying for the three roses.
        assertEquals(270L, Backend.store().user(1005)!!.get("bean").asLong)
    }

    @Test
    fun anotherUsersBulletFliesAcrossTheRoomWithItsText() {
        val room = enterRoom(1002)
        waitForRoomTopic(1002)
        // The room id is sent as text, with type "room".
        asUser(1005, "room/send-bullet", "id" to "1002", "content" to "Hi-everyone", "type" to "room")
        // The banner takes the sender's name and line as it flies in (and hides once across).
        waitUntil { room.findViewById<TextView>(R.id.room_full_fly_text)?.text?.toString() == "Hi-everyone" }
        assertEquals("Khanh:", room.findViewById<TextView>(R.id.room_full_fly_name)!!.text.toString())
        // Khanh's balance after paying for the bullet.
        assertEquals(290L, Backend.store().user(1005)!!.get("bean").asLong)
    }
}
