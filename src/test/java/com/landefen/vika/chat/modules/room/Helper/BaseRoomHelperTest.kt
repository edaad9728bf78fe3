/*
 * Covers two room-related flows under Robolectric. In the first, the room heartbeat started by a
 * user-info load reports the current room every ten seconds; marking the room stopped in the store
 * makes the next beat close the room screen and clear RoomManager's state. In the second, the user
 * takes a friend off an intimate seat from their own profile page. Time is moved forward by idling
 * the main looper, so the order is: enter the room, advance the clock, then check the store.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.content.Intent
import android.os.Looper
import android.view.View
import com.landefen.vika.R
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.clickMenuItem
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.time.Duration

/** Taking a friend off one's intimate seat, from one's profile; the heartbeat while in a room, and the platform stopping the room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BaseRoomHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * idleFor moves the main looper's clock forward ten seconds and runs every task that falls due
     * in that span, such as the next heartbeat.
     */
    private fun tenSecondsLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    @Test
    fun heartbeatReportsTheRoomUntilThePlatformStopsIt() {
        val main = openMain()
        // The start page, as after a login: it starts the heartbeat (AppHelper.initIM).
        UserHelper.getUserInfo()
        // Waits until the user info has been saved, because the heartbeat only starts after that
        // load.
        waitUntil { MMKVUtils.getUserNickname() == "Lan" }
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        tenSecondsLater()
        waitUntil { Backend.store().user(1001)!!.has("heartbeat") }
        // The heartbeat's created_in_id names the room the user is in, here room 1002.
        assertEquals("1002", Backend.store().user(1001)!!.getAsJsonObject("heartbeat").get("created_in_id").asString)
        // Marking the room stopped in the store takes effect only on the next heartbeat, which is
        // why the clock is advanced again below.
        Backend.store().find("rooms", "id", "1002")!!.addProperty("stopped", true)
        tenSecondsLater()
        waitUntil { room.isFinishing }
        assertEquals("This room has been closed", ShadowToast.getTextOfLatestToast())
        // Leaving also drops the room state, so a later room entry starts fresh.
        assertNull(RoomManager.getRoomStateInfo())
        // An empty online list shows that the client also left the room on the backend.
        waitUntil { Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("online").isEmpty }
    }

    @Test
    fun takingAFriendOffOnesIntimateSeat() {
        openMain(startPage = true)
        // Minh, who follows Lan, holds her second intimate seat.
        asUser(1001, "user-intimate/create", "to_uid" to 1002, "seat" to 2, "comment" to "Pals")
        // The homepage is opened with uid 1001, the user's own profile, because the seat menu here
        // is the owner's.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomepageActivity::class.java).putExtra("uid", 1001L)
        val page = Robolectric.buildActivity(HomepageActivity::class.java, intent).setup().get()
        val tip = page.findViewById<View>(R.id.seat_2)!!.findViewById<android.widget.TextView>(R.id.item_tip)!!
        // The seat's tip shows the comment only once the profile data has loaded.
        waitUntil { tip.visibility == View.VISIBLE && tip.text.toString() == "Pals" }
        page.findViewById<View>(R.id.seat_2)!!.performClick()
        // The menu item is chosen by its string resource.
        clickMenuItem(page.getString(R.string.carry_their_down))
        waitUntil { tip.visibility == View.GONE }
        assertEquals(page.getString(R.string.toast_remove_success), ShadowToast.getTextOfLatestToast())
        // The removal must also delete the intimate record from the store, not only hide the tip.
        assertNull(Backend.store().find("intimates", "to_uid", 1002))
    }
}
