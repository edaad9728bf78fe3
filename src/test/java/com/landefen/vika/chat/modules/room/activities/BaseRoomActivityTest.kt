/*
 * Tests the room screen's entry, exit and return paths under Robolectric against the Backend test
 * server: from the home room list, through the entry helpers, into a missing or locked room, after
 * process death, by swiping to the next room, and through the floating bubble. Each test checks
 * the UI and also the Backend's records, mostly the room's online list and the recorded room/in
 * calls. Private helpers wrap the password prompt, the views added to the window manager and the
 * voice room title. @After clears Koin and the MMKV shadow between tests.
 */
package com.landefen.vika.chat.modules.room.activities

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomFloatDialog
import com.landefen.vika.chat.modules.room.backToMain
import com.landefen.vika.chat.modules.room.pressHome
import com.landefen.vika.chat.modules.room.roomController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
import com.landefen.vika.chat.modules.room.roomScreen
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.index.IndexVoiceFragment
import com.landefen.vika.chat.modules.index.IndexVoiceItemFragment
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.clickMenuItem
import com.landefen.vika.chat.modules.social.weight.EnterRoomDialog
import android.widget.EditText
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.scrollTo
import com.landefen.vika.texts
import com.landefen.vika.waitForScreen

/** Entering a voice room from the home list or a live room, a locked one, coming back to it, moving on and leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BaseRoomActivityTest {

    @After
    fun stopApp() {
        // Koin's global context and the MMKV shadow outlive a test; clearing them gives the next
        // test fresh modules and storage.
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Reads the room's online user ids from the Backend store; the !! fails the test if the room
     * record is absent.
     */
    private fun online(roomId: String) = Backend.store().find("rooms", "id", roomId)!!.getAsJsonArray("online").map { it.asLong }

    @Test
    fun enteringVoiceRoomFromTheHomeListShowsItAndHearsItsTopic() {
        // Lan taps Minh's room in the home tab's room list (its "Rooms" page, the chat zone).
        val main = openMain(startPage = true)
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX) as IndexFragment
        // The tab is picked by its texts being exactly the single text "Rooms".
        home.requireView().findViewById<LinearLayout>(R.id.tab_index)!!.children.first { it.texts() == listOf("Rooms") }.performClick()
        waitForScreen { home.childFragmentManager.fragments.any { it is IndexVoiceFragment } }
        val zone = home.childFragmentManager.fragments.filterIsInstance<IndexVoiceFragment>().single().childFragmentManager.fragments
            .filterIsInstance<IndexVoiceItemFragment>().first { it.arguments?.getString("params") == "room_chat" }
        val list = zone.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Retried until the list has loaded its rows and scrollTo finds the room.
        waitForScreen { list.scrollTo("Minh's voice room") != null }
        list.scrollTo("Minh's voice room")!!.performClick()
        val room = roomScreen()
        val seats = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()
        assertEquals("Minh's voice room", seats.findViewById<TextView>(R.id.room_name)!!.text.toString())
        assertEquals("Minh", seats.findViewById<TextView>(R.id.anchor_nickname)!!.text.toString())
        // Entry leaves only the signed-in user 1001 online.
        assertEquals(listOf(1001L), online("1002"))
        assertEquals("1002", Backend.lastCall("room/in")!!.param("id"))
        // Thu comes in from her phone: the stand-in publishes the room's new head count on its topic.
        val count = seats.findViewById<TextView>(R.id.room_online)!!
        // room/in is sent every half second until the count reads 2, and the next assertion
        // requires each user to appear once even if the request went out more than once.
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
        // The player container must hold exactly one child, the video view.
        assertTrue(player.childCount == 1 && player.getChildAt(0) is TXCloudVideoView)
        assertEquals(listOf(1001L), online("1003"))
    }

    @Test
    fun aRoomThatIsGoneSaysSoAndCloses() {
        // No room 1009 is seeded, so the entry fails.
        RoomHelper.enterRoom(openMain(), "1009")
        // shown = false because the room fragment never appears, and waiting for it would time
        // out.
        val room = roomScreen(shown = false)
        waitUntil { ShadowToast.getTextOfLatestToast() == "The room does not exist" }
        assertNull(RoomManager.getRoomStateInfo())
        assertTrue(room.isFinishing)
    }

    /** The password prompt that the room screen shows, once it has come. */
    private fun passwordPrompt(room: BaseRoomActivity, title: String): EnterRoomDialog {
        var prompt: EnterRoomDialog? = null
        waitUntil {
            // A prompt that is being removed is skipped, so the wait does not match the one just
            // confirmed.
            prompt = room.supportFragmentManager.fragments.filterIsInstance<EnterRoomDialog>().lastOrNull { it.isAdded && !it.isRemoving }
            // The title tells the prompts apart: first the request for the password, then the
            // password_error text after a wrong try.
            prompt?.dialog?.findViewById<TextView>(R.id.enter_room_title)?.text?.toString() == title
        }
        return prompt!!
    }

    private fun EnterRoomDialog.type(password: String) {
        dialog!!.findViewById<EditText>(R.id.enter_room_password)!!.setText(password)
        dialog!!.findViewById<View>(R.id.enter_room_confirm)!!.performClick()
    }

    @Test
    fun lockedRoomAsksForItsPasswordUntilItIsRight() {
        val main = openMain()
        // Minh has locked his room.
        Backend.store().find("rooms", "id", "1002")!!.apply { addProperty("room_lock", "1"); addProperty("room_password", "2580") }
        RoomHelper.enterRoom(main, "1002", isRoomLock = true)
        val room = roomScreen(shown = false)
        // A wrong password brings another prompt, titled with password_error.
        passwordPrompt(room, "This room needs a password").type("1111")
        passwordPrompt(room, room.getString(R.string.password_error)).type("2580")
        waitUntil { isShown(room) }
        // The last room/in must carry the correct password.
        assertEquals("2580", Backend.lastCall("room/in")!!.param("password"))
        assertEquals(listOf(1001L), online("1002"))
    }

    @Test
    fun leavingFromTheMenuClosesTheRoom() {
        val room = enterRoom(1002)
        RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<View>(R.id.top_right_menu)!!.performClick()
        clickMenuItem(room.getString(R.string.room_speek_dialog_setting_out))
        // Leaving is asynchronous; the wait ends once the Backend has removed the user from the
        // room.
        waitUntil { online("1002").isEmpty() }
        assertNull(RoomManager.getRoomStateInfo())
        assertTrue(room.isFinishing)
    }

    /** The views that screens added to the window manager, such as a floating bubble. */
    private fun windowViews(activity: android.app.Activity): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    private fun title() = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<TextView>(R.id.room_name)!!.text.toString()

    @Test
    fun roomComesBackAfterTheAppIsKilledInTheBackground() {
        enterRoom(1002)
        pressHome()
        // State is saved after stop, as the system does before killing an app in the background.
        val state = Bundle().also { roomController.saveInstanceState(it) }
        roomController.destroy()
        // The process dies: nothing of the room is held in memory any more.
        RoomManager.quiteRoom(true)
        // Counts room/in calls so far; the rebuilt screen must bring the room back without calling
        // it again.
        val entries = Backend.calls().count { it.path == "room/in" }
        // The same intent and saved state rebuild the screen as the system would on return.
        val room = Robolectric.buildActivity(BaseRoomActivity::class.java, roomController.intent).setup(state).get()
        waitUntil { isShown(room) && title() == "Minh's voice room" }
        assertEquals(entries, Backend.calls().count { it.path == "room/in" })
    }

    @Test
    fun swipingUpGoesToTheNextVoiceRoom() {
        // on a common phone, up from the room's free side beside its messages, where no button takes the touch
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val room = enterRoom(1002)
        fun touch(action: Int, y: Float) =
            room.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 330f, y, 0))
        // Down at y = 640, a small move to 630, then up to 440: 200 pixels upward in all, which
        // the screen takes as a swipe and answers with room/next.
        touch(MotionEvent.ACTION_DOWN, 640f)
        touch(MotionEvent.ACTION_MOVE, 630f)
        touch(MotionEvent.ACTION_MOVE, 440f)
        // The finger stays down until the request is out; UP then ends the gesture.
        waitUntil { Backend.lastCall("room/next") != null }
        touch(MotionEvent.ACTION_UP, 440f)
        var next: Intent? = null
        waitUntil {
            // Advancing the clock 50 ms per check lets delayed work, such as starting the next
            // screen, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(room).nextStartedActivity?.also { next = it } != null
        }
        // The room screen is single-task: the next room comes to it.
        roomController.newIntent(next!!)
        waitUntil { RoomManager.getRoomStateInfo()?.id == "1004" && isShown(room) && title() == "Hoa's voice room" }
        assertEquals(listOf(1001L), online("1004"))
        // The old room is left asynchronously; the wait ends once room 1002 is empty.
        waitUntil { online("1002").isEmpty() }
    }

    @Test
    fun backFloatsTheRoomOverTheAppAndTheBubbleBringsItBack() {
        val room = enterRoom(1002)
        // Back finishes the room screen, while RoomManager keeps the room state, as the id check
        // further down shows.
        room.onBackPressed()
        assertTrue(room.isFinishing)
        val main = backToMain()
        // The first time, the app asks to float over other apps; declined, the bubble floats inside the app.
        var ask: RoomFloatDialog? = null
        waitUntil { (main.supportFragmentManager.findFragmentByTag("RoomFloatDialog") as? RoomFloatDialog)?.also { ask = it }?.dialog?.isShowing == true }
        // Declining the request makes the bubble float inside the app's window.
        ask!!.requireView().findViewById<View>(R.id.cancel)!!.performClick()
        var bubble: View? = null
        // The bubble is the window view that holds sdv_avatar.
        waitUntil { windowViews(main).firstOrNull { it.findViewById<View>(R.id.sdv_avatar) != null }.also { bubble = it } != null }
        assertEquals("1002", RoomManager.getRoomStateInfo()!!.id)
        // A down and an up at the same point, with no move between, make a tap on the bubble.
        bubble!!.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble!!.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        val back = roomScreen()
        assertEquals("Minh's voice room", title())
        // Only the first entry called room/in; coming back through the bubble reuses the kept
        // state.
        assertEquals(1, Backend.calls().count { it.path == "room/in" })
        // Returning removes the bubble from the window manager.
        assertTrue(windowViews(main).none { it === bubble })
        assertTrue(back.intent.getStringExtra("start_type") == "1")
    }
}
