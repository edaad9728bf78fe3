/*
 * Pushes a make_downline_task message into room 1002 over the Backend's room channel and checks
 * the ConfirmDialog it opens. The dialog shows the inviting user's nickname and ID with a visible
 * countdown. Cancelling dismisses it without a room/agree-downline-task call and without giving
 * user 1001 an upline in the store.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** The shared confirm dialog, as an apprentice invitation in the room opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ConfirmDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theDialogNamesWhoAsksAndRefusingAgreesToNothing() {
        val room = enterRoom(1002)
        val invite = JsonObject().apply {
            addProperty("type", "make_downline_task")
            addProperty("room_id", "1002")
            // msg_id is built from System.nanoTime, so every run pushes the invite under a new id.
            addProperty("msg_id", "invite-" + System.nanoTime())
            // to_user is the viewer, uid 1001, and user is the inviter, uid 1003, whose uid is
            // given as a String.
            add("data", JsonParser.parseString("""{"tips": "Be my apprentice", "to_user": {"uid": 1001, "nickname": "Lan", "avatar": ""}, "user": {"uid": "1003", "nickname": "Thu", "avatar": ""}}"""))
        }
        var dialog: ConfirmDialog? = null
        // sendUntil repeats the push until the dialog's view exists. The fragment is kept in
        // dialog for the later checks.
        sendUntil(send = { Backend.push("room/1002", invite) }) {
            dialog = room.supportFragmentManager.findFragmentByTag("ConfirmDialog") as? ConfirmDialog
            dialog?.view != null
        }
        // The name and ID come from the stand-in's user/info for the inviter.
        waitUntil { dialog!!.requireView().textOf(R.id.nickname) == "Thu" }
        // The ID is shown in parentheses, e.g. uid 1003 reads "(1003)".
        assertEquals("(1003)", dialog!!.requireView().textOf(R.id.id))
        assertEquals(View.VISIBLE, dialog!!.requireView().findViewById<View>(R.id.count_down_time)!!.visibility)
        tap(dialog!!.requireView().findViewById(R.id.cancel)!!)
        waitUntil { room.supportFragmentManager.findFragmentByTag("ConfirmDialog") == null }
        // Refusing must leave both the agree call and user 1001's upline absent.
        assertNull(Backend.lastCall("room/agree-downline-task"))
        assertNull(Backend.store().user(1001)!!.get("upline"))
    }
}
