package com.landefen.vika.chat.modules.room.activities

import android.view.View
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.waitUntil
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** Room jobs A1 to A6: entering a voice or live room, a locked one, coming back to it, moving on and leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BaseRoomActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun online(roomId: String) = Backend.store().find("rooms", "id", roomId)!!.getAsJsonArray("online").map { it.asLong }

    @Test
    fun enteringVoiceRoomShowsItAndHearsItsTopic() {
        val room = enterRoom(1002)
        val seats = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()
        assertEquals("Minh's voice room", seats.findViewById<TextView>(R.id.room_name)!!.text.toString())
        assertEquals("Minh", seats.findViewById<TextView>(R.id.anchor_nickname)!!.text.toString())
        assertEquals(listOf(1001L), online("1002"))
        assertEquals("1002", Backend.lastCall("room/in")!!.param("id"))
        // Thu comes in from her phone: the stand-in publishes the room's new head count on its topic.
        val count = seats.findViewById<TextView>(R.id.room_online)!!
        sendUntil(send = { asUser(1003, "room/in", "id" to 1002) }) { count.text.toString() == "2" }
        assertEquals(listOf(1001L, 1003L), online("1002"))
        assertTrue(room.findViewById<View>(R.id.voice_container)!!.visibility == View.VISIBLE)
    }

    @Test
    fun enteringLiveRoomPlaysTheAnchorsStream() {
        enterRoom(1003)
        val live = RoomManager.getLiveRoomFragment()!!
        waitUntil { live.requireView().findViewById<TextView>(R.id.room_host_name_distance)!!.text.toString() == "Thu" }
        val player = RoomManager.getLiveView()!!.container
        assertTrue(player.childCount == 1 && player.getChildAt(0) is TXCloudVideoView)
        assertEquals(listOf(1001L), online("1003"))
    }

    @Test
    fun aRoomThatIsGoneSaysSoAndCloses() {
        val main = openMain()
        RoomHelper.enterRoom(main, "1009")
        val room = Robolectric.buildActivity(BaseRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The room does not exist" }
        assertNull(RoomManager.getRoomStateInfo())
        assertTrue(room.isFinishing)
    }
}
