/*
 * Tests the room's chat input end to end. Tapping the chat button opens InputTextMsgDialog, and
 * the typed line is sent with its send button. The test waits until the line appears in
 * RoomManager's messages for the room, then checks the first message stored in the room record.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** A chat line typed in the room's input goes to the room, and comes back on its public screen. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class InputTextMsgDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun aLineTypedInTheRoomAppearsOnItsPublicScreen() {
        val room = enterRoom(1002)
        tap(room.findViewById(R.id.chat)!!)
        // The input views live in the DialogFragment's own Dialog, so the fragment is cast to
        // reach it.
        val input = (room.supportFragmentManager.findFragmentByTag("InputTextMsgDialog") as DialogFragment).dialog!!
        input.findViewById<EditText>(R.id.editTextMessage)!!.setText("hi everyone")
        tap(input.findViewById(R.id.buttonSendMessage)!!)
        // Matches on both sender and displayed text, since getSpannableString renders the line
        // with the activity as context.
        waitUntil { RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it.senderName == "Lan" && it.getSpannableString(room).toString() == "hi everyone" } }
        // Reads the first stored message of room 1002, which the test expects to be this line.
        val line = Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("messages")[0].asJsonObject
        assertEquals("hi everyone", line.get("content").asString)
        // A public line is stored with send set to "room".
        assertEquals("room", line.get("send").asString)
    }
}
