/*
 * Robolectric test of ChatBackgroundActivity in its room mode. A room owned by 1001, with an empty
 * background, is put in the Backend store and set as RoomManager's current room. The picker's grid
 * is then laid out by hand and its second background is tapped. The activity must finish with
 * RESULT_OK, and the stored room must hold that background's path.
 */
package com.landefen.vika.chat.im.ui

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.adapters.ChatBackgroundAdapter
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/** A room's owner picks one of the default backgrounds, and the room takes it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ChatBackgroundActivityTest {

    @After
    fun stopApp() {
        // roomStateInfo is static and lives across tests in the process; clearing it keeps this
        // room out of the next test.
        RoomManager.roomStateInfo = null
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun ownerPicksARoomBackgroundAndTheRoomTakesIt() {
        signIn(1001)
        // In the owner's own room, as entering it leaves the app.
        Backend.store().list("rooms").add(JsonObject().apply {
            addProperty("id", "1001")
            addProperty("uid", 1001)
            addProperty("room_background", "")
        })
        RoomManager.roomStateInfo = RoomStateInfo().apply { id = "1001" }

        val intent = Intent().putExtra(ChatBackgroundActivity.SELECT_CHAT_BACKGROUND_TYPE, ChatBackgroundActivity.SELECT_CHAT_TYPE_SPEEK_CHAT)
        val picker = Robolectric.buildActivity(ChatBackgroundActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        // More than three items means the backgrounds have loaded; the grid is then measured and
        // laid out at 1080x1920 by hand so that view holders exist to click.
        waitUntil { grid.adapter!!.itemCount > 3 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Only ChatBackgroundAdapter.ViewHoder holders are kept, so other holder kinds are
        // skipped; index 1 is the second background.
        val second = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
            .filterIsInstance<ChatBackgroundAdapter.ViewHoder>()[1]
        second.itemView.findViewById<android.view.View>(R.id.img)!!.performClick()

        waitUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The pick reached the server: room 1001's stored room_background is now the second
        // default's path.
        assertEquals("bg/room-2.png", Backend.store().find("rooms", "id", "1001")!!["room_background"].asString)
    }
}
