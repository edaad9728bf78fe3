/*
 * Drives RoomHelper's room entry and exit paths, checking toasts, the room state held by
 * RoomManager and the Backend's call log and store. Entering the room already held, or room "0",
 * only reports false through the callback, while another room moves the user between online lists
 * and reopens the room screen. An owner in their own room cannot switch. A room code copied to the
 * clipboard is offered when the app resumes. Minimising keeps the state alive, while exiting a
 * live room clears it and calls room/out. RoomHelperFacade and an entry's in-action are also
 * covered.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.middleware.RoomHelperFacade
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialogTexts
import com.landefen.vika.chat.modules.chatroom.shown
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.chatroom.tapDialogText
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.mainScreen
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** Entering a room, from a copied share code too, leaving, minimising, the helper as a service, the in-action. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun enteringTheRoomOneIsInSaysSoAndAnotherOneSwitches() {
        val room = enterRoom(1002)
        var entered: Boolean? = null
        // Re-entering room 1002 shows the "Now in room" toast and reports false to the callback.
        RoomHelper.enterRoom(room, "1002") { entered = it }
        assertEquals("Now in room", ShadowToast.getTextOfLatestToast())
        assertEquals(false, entered)
        RoomHelper.enterRoom(room, "0") { entered = it }
        assertEquals(false, entered)
        // Room "0" also reports false; a single room/in call means neither repeat attempt reached
        // the Backend.
        assertEquals(1, Backend.calls().count { it.path == "room/in" })
        // Another room: the stand-in lets the user out of the first and into the second, and the room screen reopens on it.
        RoomHelper.enterRoom(room, "1003")
        waitUntil { RoomManager.getRoomStateInfo()?.id == "1003" }
        // start_type "2" on the next started activity marks the room screen being reopened for the
        // new room.
        assertEquals("2", shadowOf(room).nextStartedActivity.getStringExtra("start_type"))
        assertEquals(listOf(1001L), Backend.store().find("rooms", "id", "1003")!!.getAsJsonArray("online").map { it.asLong })
        // The user is listed online in 1003 at once, while leaving 1002 is awaited because its
        // online list empties asynchronously.
        waitUntil { Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("online").isEmpty }
    }

    @Test
    fun theOwnerInTheirRoomEntersNoOther() {
        val room = enterRoom(1002, uid = 1002)
        RoomHelper.enterRoom(room, "1003")
        assertEquals("Now start room", ShadowToast.getTextOfLatestToast())
        // The refused switch leaves the owner's own room 1002 as the current state.
        assertEquals("1002", RoomManager.getRoomStateInfo()!!.id)
    }

    @Test
    fun aCopiedShareCodeOffersItsRoomWhenTheAppComesBack() {
        val main = openMain()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is JSON holding a vika_room_id key, which the app reads when it comes back to
        // the front.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, """{"vika_room_id":"1002"}"""))
        // The app comes to the front again.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        // The offer appears only after the pause and resume, so the test polls for it.
        waitUntil { shown<ConfirmDialog>(main, "ConfirmDialog") != null }
        val dialog = shown<ConfirmDialog>(main, "ConfirmDialog")!!
        // The clipboard is emptied once the code is read.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(dialog.requireView().findViewById<View>(R.id.confirm_view)!!)
        val room = roomScreen()
        assertEquals("1002", RoomManager.getRoomStateInfo()!!.id)
        // Confirming opens the room screen with the room id passed as the roomId extra.
        assertEquals("1002", room.intent.getStringExtra("roomId"))
    }

    @Test
    fun minimisingKeepsTheRoomAndAViewerLeavesALiveRoomFromItsCloseSheet() {
        val voice = enterRoom(1002)
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<View>(R.id.top_right_menu)!!)
        tapDialogText("Room speak dialog setting minimize")
        // Minimising finishes the room activity but keeps the room state, turns on showRoomFloat
        // and never calls room/out for room 1002.
        assertTrue(voice.isFinishing)
        assertTrue(RoomHelper.showRoomFloat)
        assertEquals("1002", RoomManager.getRoomStateInfo()!!.id)
        assertTrue(Backend.calls().none { it.path == "room/out" && it.param("id") == "1002" })

        val live = enterRoom(1003)
        tap(live.findViewById<View>(R.id.room_close)!!)
        // A live room's close sheet lists three entries in this order.
        assertEquals(listOf("Room speak dialog setting minimize", "Exit live room", "Cancel"), dialogTexts())
        tapDialogText("Exit live room")
        assertNull(RoomManager.getRoomStateInfo())
        assertTrue(live.isFinishing)
        // Leaving clears the state at once; the room/out call and the empty online list arrive
        // asynchronously.
        waitUntil { Backend.lastCall("room/out")?.param("id") == "1003" }
        waitUntil { Backend.store().find("rooms", "id", "1003")!!.getAsJsonArray("online").isEmpty }
    }

    @Test
    fun otherModulesEnterThroughTheHelperService() {
        val main = openMain()
        RoomHelperFacade.enterRoom(main, "1003")
        val room = roomScreen()
        assertEquals("1003", RoomManager.getRoomStateInfo()!!.id)
        assertTrue(RoomHelperFacade.isRoomActivity(room))
        // isRoomActivity is true only for the room screen, not for the main screen.
        assertFalse(RoomHelperFacade.isRoomActivity(mainScreen))
    }

    @Test
    fun theInActionOfAnEntryOpensItsGameOnce() {
        val main = openMain()
        RoomHelper.enterRoom(main, "1002", inAction = "game/wheel")
        val room = roomScreen()
        // The in-action is sent as the in_action parameter of room/in.
        assertEquals("game/wheel", Backend.lastCall("room/in")!!.param("in_action"))
        waitUntil { shown<RoomBlindBoxDialog>(room, "RoomBlindBoxDialog") != null }
        // When the game has opened, the user's in_action is cleared, so it opens only once.
        assertNull(RoomManager.getRoomStateInfo()!!.user.in_action)
    }
}
