/*
 * Opens the task dialog from the anchor-task area of user 1001's own room and checks its rate
 * page. The Backend store turns the rate panel on for that user before the tap. The dialog's
 * ViewPager fills asynchronously, so the test waits for two pages. It then taps the rate tab and
 * waits for a RateFragment among the dialog's child fragments before reading its level and
 * progress text.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.fragment.RateFragment
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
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

/** The anchor's tasks and income rate, from the task icon in her own room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomTaskFragmentDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theAnchorSeesHerRateBesideHerTasks() {
        val room = enterRoom(1001)
        // The server shows Lan, an anchor, her earnings rate.
        Backend.store().user(1001)!!.addProperty("show_rate_panel", "1")
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.anchor_task_layout)!!)
        val tasks = room.dialog<RoomTaskFragmentDialog>("RoomTaskFragmentDialog")
        // The tasks, then the rate: the room's rate is not offered.
        val pages = tasks.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.rate_viewpager)!!
        // Two pages means the tasks and the user's own rate; the room-rate entry must be hidden at
        // the same time.
        waitUntil { pages.adapter?.count == 2 }
        assertEquals(View.GONE, tasks.requireView().findViewById<View>(R.id.item_room_rate)!!.visibility)
        tap(tasks.requireView().findViewById(R.id.item_rate)!!)
        lateinit var rate: View
        waitUntil {
            // Returns false from the wait block while no RateFragment or view exists yet, so the
            // loop retries instead of throwing; the lateinit is set only once a view is there.
            rate = tasks.childFragmentManager.fragments.filterIsInstance<RateFragment>().firstOrNull()?.view ?: return@waitUntil false
            rate.textOf(R.id.rate_now_text) == "Your rate today: 10%"
        }
        // Level and progress are checked only after the rate text matched, so all three come from
        // the same loaded data.
        assertEquals("Lv.2", rate.textOf(R.id.level))
        assertEquals("75%", rate.textOf(R.id.level_progress_text))
    }
}
