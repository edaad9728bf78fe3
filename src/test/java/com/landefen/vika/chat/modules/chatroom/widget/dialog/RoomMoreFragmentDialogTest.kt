/*
 * Drives the room's "more" panel through Robolectric as a user would. Each test enters room 1002,
 * opens the panel from the bottom bar, finds a tool by its label and taps it. It then checks the
 * screen along with the Backend store or RoomManager's room state. tool reads the RecyclerView
 * that openMore returns, so it must run after openMore. confirm works only once a tap has put a
 * RoomCustomDialog on screen. waitUntil covers replies that arrive asynchronously, and stopApp
 * clears Koin and the MMKV shadow after each test so the next one starts from a fresh app.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.chatroom.inRowOf
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMoreAdapter
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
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

/** The room's "more" panel of tools: the rich-level switch, the room's sound, the admin list, blocking messages. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomMoreFragmentDialogTest {

    /**
     * Runs after every test: stopping Koin lets the next test start its own container, and
     * resetting the MMKV shadow drops values persisted by the test before it.
     */
    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The "more" panel, opened from the room's bottom bar. */
    private fun openMore(room: BaseRoomActivity): RecyclerView {
        tap(room.findViewById(R.id.more)!!)
        // The panel is found by its fragment tag; the !! calls make the test fail at once if the
        // tap did not show it or its view has no recyclerView.
        return room.supportFragmentManager.findFragmentByTag("RoomMoreFragmentDialog")!!.requireView().findViewById(R.id.recyclerView)!!
    }

    /** The panel's tool named [label], scrolled to as a user scrolls the grid; null if it has none. */
    private fun tool(tools: RecyclerView, label: String): View? {
        // Walks every adapter position rather than only the current children, because the
        // RecyclerView lays out only rows near its scroll position; a label far down the grid has
        // no view until it is scrolled to.
        for (position in 0 until tools.adapter!!.itemCount) {
            tools.scrollToPosition(position)
            // Idling the main looper lets the scroll and the following layout pass finish, so
            // childCount and the children match the new position before they are searched.
            shadowOf(Looper.getMainLooper()).idle()
            (0 until tools.childCount).map { tools.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.icon)?.text?.toString() == label }?.let { return it }
        }
        // Reached when no laid-out child matched at any position, including when the adapter has
        // zero items.
        return null
    }

    /**
     * Taps confirm on the RoomCustomDialog now shown; the cast throws if that tag is missing, so
     * call it only after a tap that opens one.
     */
    private fun confirm(room: BaseRoomActivity) =
        tap((room.supportFragmentManager.findFragmentByTag("RoomCustomDialog") as RoomCustomDialog).requireView().findViewById(R.id.confirm)!!)

    @Test
    fun theRoomsSoundGoesOffAfterAConfirm() {
        val room = enterRoom(1002)
        val tools = openMore(room)
        tap(tool(tools, room.getString(R.string.sound))!!)
        confirm(room)
        // After the confirm, RoomManager's room state must hold the mute flag and the panel must
        // be dismissed, so its tag no longer resolves.
        assertTrue(RoomManager.getRoomStateInfo()!!.isMuteRoomAudio)
        assertNull(room.supportFragmentManager.findFragmentByTag("RoomMoreFragmentDialog"))
    }

    @Test
    fun theRichLevelSwitchHidesTheLevelAfterAConfirm() {
        val room = enterRoom(1002)
        val tools = openMore(room)
        val more = tools.adapter as RoomMoreAdapter
        // Lan's level shows until she hides it: the panel asks the stand-in for show_rich_level.
        waitUntil { more.richLevel == 1 }
        // The row reads "Loading..." when that reply came before the panel first drew.
        val row = tool(tools, room.getString(R.string.rich_powerful_level)) ?: tool(tools, room.getString(R.string.list_loading))
        tap(row!!)
        val ask = room.supportFragmentManager.findFragmentByTag("RoomCustomDialog")!!.requireView()
        assertEquals(room.getString(R.string.is_hide_rich_powerful_level), ask.findViewById<TextView>(R.id.content)!!.text.toString())
        confirm(room)
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_set_success) }
        // The user record keeps the flag as a string, so "0" after the confirm means the level is
        // now hidden.
        assertEquals("0", Backend.store().user(1001)!!.get("show_rich_level").asString)
    }

    @Test
    fun theOwnerRemovesAnAdminFromTheAdminList() {
        val main = openMain(1002)
        // Adds uid 1001 to room 1002's stored admins before the room is entered, so the admin list
        // the room loads already has that row.
        Backend.store().find("rooms", "id", "1002")!!.add("admins", com.google.gson.JsonArray().apply { add(1001) })
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        val tools = openMore(room)
        tap(tool(tools, room.getString(R.string.administrator))!!)
        val admins = room.supportFragmentManager.findFragmentByTag("RoomAdminDialog")!!.requireView()
        waitUntil { inRowOf(admins, "Lan", R.id.item_nickname) != null }
        // Managing the list shows each admin's delete button.
        tap(admins.findViewById(R.id.item_user_admin)!!)
        var delete: View? = null
        // The delete button can exist before it is visible, so the loop waits for isShown and
        // keeps the found view for the tap below.
        waitUntil { delete = inRowOf(admins, "Lan", R.id.item_delete); delete?.isShown == true }
        tap(delete!!)
        val confirm = room.supportFragmentManager.findFragmentByTag("ConfirmDialog")!!
        tap(confirm.requireView().findViewById(R.id.confirm_view)!!)
        // Two waits in order: first the stored admins array must be empty, then the row's delete
        // button must leave the list once the UI has refreshed.
        waitUntil { Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("admins").isEmpty }
        waitUntil { inRowOf(admins, "Lan", R.id.item_delete) == null }
    }

    @Test
    fun blockingTheRoomsSmallGiftMessagesSetsTheRoomsFilter() {
        val room = enterRoom(1002)
        val tools = openMore(room)
        tap(tool(tools, room.getString(R.string.close_message))!!)
        var block: android.widget.CompoundButton? = null
        // The switch is searched across every fragment the manager holds, since the dialog's tag
        // is not used here; the loop ends once any fragment view contains close_room_msg.
        waitUntil { block = room.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<android.widget.CompoundButton>(R.id.close_room_msg) }; block != null }
        // Starts unchecked, so one tap turns the filter on and RoomManager's state flag must then
        // be true.
        assertEquals(false, block!!.isChecked)
        tap(block!!)
        assertTrue(RoomManager.getRoomStateInfo()!!.isClose_room_msg)
    }
}
