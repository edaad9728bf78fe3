/*
 * Runs the anchor's invite flow under Robolectric. User 1002 enters room 1002, opens the messages
 * panel and switches to its followed-users tab. It then finds the followed user's row and taps
 * that row's invite button. The result is checked in the Backend store, whose room record must now
 * list uid 1001 as invited, and the panel must have closed.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.enterRoom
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
import server.Backend

/** The anchor invites someone they follow into the room, from the room's messages panel. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomCommunicateFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theAnchorInvitesAFollowedUser() {
        // Minh follows Lan (seed).
        val room = enterRoom(1002, uid = 1002)
        tap(room.findViewById(R.id.chat_layout)!!)
        // The panel is found by its fragment tag once the chat button is tapped; the !! fails the
        // test at once if that tap did not add it.
        val panel = room.supportFragmentManager.findFragmentByTag("RoomCommunicateFragment")!!.requireView()
        tap(panel.findViewById(R.id.fragment_fav)!!)
        var row: View? = null
        // The followed list loads asynchronously, so every poll looks up the child RoomFavFragment
        // and its list again; until they exist the chain yields null and polling goes on.
        waitUntil {
            val list = room.supportFragmentManager.findFragmentByTag("RoomCommunicateFragment")!!.childFragmentManager.fragments
                .filterIsInstance<RoomFavFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.lrecyclerview)
            // Only the children the RecyclerView has attached are scanned, so the row must be laid
            // out on screen, not merely held by the adapter.
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Lan" } }
            row != null
        }
        val invite = row!!.findViewById<TextView>(R.id.item_btn)!!
        assertEquals("Invite", invite.text.toString())
        tap(invite)
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.pk_invite_toast) }
        // Index 0 assumes this invite is the first entry in the room's invited array.
        assertEquals(1001L, Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("invited")[0].asJsonObject.get("to_uid").asLong)
        // A null lookup proves the panel was removed once the invite went through.
        assertNull(room.supportFragmentManager.findFragmentByTag("RoomCommunicateFragment"))
    }
}
