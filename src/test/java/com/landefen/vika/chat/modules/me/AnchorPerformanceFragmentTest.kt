/*
 * Enters user 1002's room, opens the anchor's user card and then the skill list, and sends the
 * gift for one skill. The skill with id "42" is moved to uid 1002 in the store before the card
 * opens, so the list the app fetches holds it. Each step polls with waitUntil because the card,
 * the dialog and the list rows only appear after their loads. The test ends by checking the gift
 * call, the stored gift log, the sender's bean balance and that the dialog closes.
 */
package com.landefen.vika.chat.modules.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AnchorPerformanceDialog
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** An anchor's skills, from their card in their room: request one with its gift. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AnchorPerformanceFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun requestingASkillSendsItsGift() {
        val room = enterRoom(1002)
        // Minh's skill (the seed's skills are Lan's).
        Backend.store().find("skills", "skill_id", "42")!!.addProperty("uid", 1002)
        // Pressing the avatar in the voice room view opens the user card of the anchor.
        RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().press(R.id.anchor_avatar)
        var card: View? = null
        waitUntil {
            card = room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view
            // Matching the nickname confirms that the card shows user 1002 and is not empty.
            card?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Minh"
        }
        card!!.press(R.id.item_performance)
        var dialog: AnchorPerformanceDialog? = null
        // The dialog's view is null until it is created, so the lookup is retried until both the
        // dialog and its view exist.
        waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("AnchorPerformanceDialog") as? AnchorPerformanceDialog; dialog?.view != null }
        // single() requires exactly one child fragment; that fragment's view holds the skill list.
        val list = dialog!!.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { list.has("Tell a joke") }
        list.row("Tell a joke").press(R.id.item_send)
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        // The gift call has to carry skill_id "42", which ties the gift to that skill.
        assertEquals("42", Backend.lastCall("gift-log/create")!!.param("skill_id"))
        val log = Backend.store().list("gift_logs")[0].asJsonObject
        // The log records receiver 1002, gift 2 and the origin "skill".
        assertEquals(listOf("1002", "2", "skill"), listOf(log["to_uid"].asString, log["gift_id"].asString, log["created_from"].asString))
        // User 1001's beans after paying must be 4950.
        assertEquals(4950L, Backend.store().user(1001)!!["bean"].asLong)
        // The dialog closes once the send has gone through.
        waitUntil { room.supportFragmentManager.findFragmentByTag("AnchorPerformanceDialog") == null }
    }
}
