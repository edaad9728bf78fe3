package com.landefen.vika.chat.modules.room.Helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Room jobs D1 to D3: what the room's topic brings (MqttHelper hands it to MsgHelper and RoomMsgHelper), in the form
 * the stand-in publishes it: {type, room_id, data}.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MsgHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun message(type: String, roomId: String, data: String): JsonObject = JsonObject().apply {
        addProperty("type", type)
        addProperty("room_id", roomId)
        add("data", JsonParser.parseString(data))
    }

    private fun shows(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .any { it.isShown }

    @Test
    fun publicScreenShowsOthersChatAndAKickSendsYouOut() {
        val room = enterRoom(1002)
        val chat = message("room_text", "1002", """{"user": {"uid": 1003, "nickname": "Thu", "avatar": "", "gender": 2}, "content": "hello everyone", "raw_content": "hello everyone"}""")
        // The public screen's list (its adapter shows the room's nowRoomMsg) gets Thu's line.
        pushUntil("room/1002", chat) {
            RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it.senderName == "Thu" && it.getSpannableString(room).toString() == "hello everyone" }
        }
        assertEquals(RoomManager.getRoomStateInfo()!!.nowRoomMsg.size,
            room.window.decorView.findViewById<RecyclerView>(R.id.messageRecyclerView)!!.adapter!!.itemCount)
        val kick = message("room_kick", "1002", """{"user": {"uid": 1001, "nickname": "Lan"}, "text": "Lan was asked to leave the room"}""")
        pushUntil("room/1002", kick) { room.isFinishing }
        assertEquals("Lan was asked to leave the room", ShadowToast.getTextOfLatestToast())
        assertNull(RoomManager.getRoomStateInfo())
    }

    @Test
    fun roomStateFollowsItsMessages() {
        enterRoom(1002)
        val seats = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()
        pushUntil("room/1002", message("room_title", "1002", """{"room_title": "Minh's new name"}""")) {
            seats.findViewById<TextView>(R.id.room_name)!!.text.toString() == "Minh's new name"
        }
        pushUntil("room/1002", message("room_notice", "1002", """{"room_notice": "Quiet hours after ten"}""")) {
            seats.findViewById<TextView>(R.id.notice)!!.text.toString() == "Quiet hours after ten"
        }
    }
}
