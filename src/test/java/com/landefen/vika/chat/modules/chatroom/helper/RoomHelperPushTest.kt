/*
 * Pushes server messages on a room's channel and checks how RoomHelper reacts. The message helper
 * builds each push envelope from a type, a room id, a fresh msg_id and a JSON data body; pushUntil
 * sends it on "room/<id>" until the given condition holds. The first test sends an alert to the
 * anchor in her own room and expects a warning dialog with a single button. The second seats the
 * listener on a mic and sends end_talk, which must show the reason in a dialog and reset the room
 * state's in-action to "unknown".
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.Manifest
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.dialogTexts
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend

/** What RoomHelper does for the room's messages: a warning to the anchor, and being taken off the mic. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomHelperPushTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Builds the JSON envelope a room push carries; data is parsed from text, so a malformed
     * literal fails while the message is being built.
     */
    private fun message(type: String, roomId: String, data: String) = JsonObject().apply {
        addProperty("type", type)
        addProperty("room_id", roomId)
        // Each call gets its own msg_id, made from the type plus System.nanoTime, so two messages
        // of one type never share an id.
        addProperty("msg_id", type + System.nanoTime())
        add("data", JsonParser.parseString(data))
    }

    @Test
    fun theAnchorIsWarnedInHerOwnRoom() {
        val room = enterRoom(1001)
        val alert = message("alert", "1001", """{"msg": {"content": "Please keep the room friendly"}}""")
        // The condition waits until the warning dialog's view exists, because the push is handled
        // asynchronously.
        pushUntil("room/1001", alert) { room.supportFragmentManager.findFragmentByTag("RoomCustomDialog")?.view != null }
        val warning = room.dialog<RoomCustomDialog>("RoomCustomDialog").requireView()
        assertEquals(room.getString(R.string.warning), warning.textOf(R.id.title))
        assertEquals("Please keep the room friendly", warning.textOf(R.id.content))
        // With the cancel button gone, the warning offers only its confirm.
        assertEquals(View.GONE, warning.findViewById<View>(R.id.cancel)!!.visibility)
    }

    @Test
    fun aListenerTakenOffTheMicIsToldWhy() {
        // The microphone permission is granted before the seat tap, because taking a seat needs
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val room = enterRoom(1002)
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.seat3)!!)
        // seat3 is index 2 in the store's zero-based seats array, and uid 1001 must land there.
        waitUntil { Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("seats")[2].asJsonObject.get("uid").asLong == 1001L }
        // The stand-in seats Lan before the app has its reply, which marks her as talking: a later reply would undo the push.
        waitUntil { RoomManager.getRoomStateInfo()!!.roomCreateInAction == "talk" }
        val down = message("end_talk", "1002", """{"to_user": {"uid": 1001, "nickname": "Lan"}, "to_user_msg": "Minh took you off the mic",
            "msg": "Lan left the mic", "msg_detail": {"title": "Off the mic", "confirm": "OK"}}""")
        // Polls until the shown dialog carries to_user_msg, the line addressed to the removed
        // user.
        pushUntil("room/1002", down) { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().contains("Minh took you off the mic") }
        assertTrue(dialogTexts().contains("Off the mic"))
        // After the push, the room state's in-action goes from "talk" to "unknown".
        assertEquals("unknown", RoomManager.getRoomStateInfo()!!.roomCreateInAction)
    }
}
