/*
 * Opens the main screen as user 1002, puts user 1003 into room 1002's joined list, enters that
 * room and removes the member. The path runs from the more button to the administrator tool and
 * the admin dialog's members tab. From there it goes to the admin switch, the row's delete button
 * and a confirm dialog. The test keeps the joined array to watch the server empty it, then waits
 * for the row to leave the list.
 */
package com.landefen.vika.chat.modules.me

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.me.fragment.RoomJoyFragment
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** My room's members, from the room's "more" panel, admin dialog, members tab: remove one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomJoyFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theOwnerRemovesAMember() {
        val main = openMain(1002)
        // The array is added to the object find returns, and the test relies on that being the
        // stored room, so this reference shows the server's removal.
        val joined = JsonArray().apply { add(1003) }
        Backend.store().find("rooms", "id", "1002")!!.add("joined", joined)
        // The member is added before entering so that the members tab loads it.
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        room.press(R.id.more)
        // The more panel's tools are a RecyclerView, and the administrator row is found by its
        // label string.
        val tools = room.supportFragmentManager.findFragmentByTag("RoomMoreFragmentDialog")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        tools.row(room.getString(R.string.administrator)).press()
        val admin = room.supportFragmentManager.findFragmentByTag("RoomAdminDialog") as DialogFragment
        admin.requireView().press(R.id.item_joy)
        val members = admin.childFragmentManager.fragments.filterIsInstance<RoomJoyFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { members.has("Thu") }
        admin.requireView().press(R.id.item_user_admin)
        // Delete asks for confirmation in a ConfirmDialog held by the room's fragment manager, not
        // the admin dialog's.
        members.row("Thu").press(R.id.item_delete)
        (room.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment).requireView().press(R.id.confirm_view)
        // The array is checked first for the server side, then the list is checked for the screen
        // refresh.
        waitUntil { joined.isEmpty }
        waitUntil { !members.has("Thu") }
    }
}
