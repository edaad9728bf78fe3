/*
 * Tests the fan club and guard purchases reachable from an anchor's card in room 1004, and the tip
 * that a guard-only seat gives a listener. anchorCard enters the room, taps the anchor's avatar
 * and waits for the card to show her, handing the tests both the activity and the card view.
 * Purchases are checked in the store as a club_members or wards record from 1001 to 1004, along
 * with the viewer's bean balance. The third test edits the room record before entering so that its
 * eighth seat needs a guard.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
import android.Manifest
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.UpMicPermissionDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.landefen.vika.chat.modules.room.clickDialogView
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
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * An anchor's fan club and guard, opened from the anchor's card in her room, and the
 * server's tip (UpMicPermissionDialog) that a guard's seat gives a listener who is no guard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomClubDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Lan in Hoa's voice room taps Hoa's avatar: Hoa's card, once it shows her. */
    private fun anchorCard(): Pair<BaseRoomActivity, View> {
        val room = enterRoom(1004)
        // The anchor's avatar lives on the voice view, so it is reached through RoomManager's
        // voice fragment.
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.anchor_avatar)!!)
        var card: View? = null
        waitUntil {
            // card is reassigned on each try because the fragment's view may not exist yet, or may
            // show before the profile has loaded.
            card = room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view
            card?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Hoa"
        }
        return room to card!!
    }

    /**
     * Reads a user's current bean balance from the store.
     */
    private fun bean(uid: Long) = Backend.store().user(uid)!!.get("bean").asLong

    @Test
    fun aListenerJoinsTheAnchorsClubFromHerCard() {
        val (room, card) = anchorCard()
        tap(card.findViewById(R.id.item_open_fans)!!)
        val club = room.dialog<RoomClubDialog>("RoomClubDialog").requireView()
        waitUntil { club.textOf(R.id.club_name) == "Hoa's club" }
        val join = club.findViewById<TextView>(R.id.join_club)!!
        // The join button becomes visible only after the club has loaded, so the test waits before
        // reading its price text.
        waitUntil { join.visibility == View.VISIBLE }
        assertEquals("Join: 100 beans / 30 days", join.text.toString())
        tap(join)
        // Joining adds a club_members record from 1001 to 1004.
        waitUntil { Backend.store().list("club_members").any { it.asJsonObject.get("uid").asLong == 1001L && it.asJsonObject.get("to_uid").asLong == 1004L } }
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_join_success) }
        assertEquals(4900L, bean(1001))
    }

    @Test
    fun aListenerBuysALevelTwoGuardOfTheAnchor() {
        val (room, card) = anchorCard()
        tap(card.findViewById(R.id.item_open_protect)!!)
        val guard = room.dialog<RoomProtectDialog>("RoomProtectDialog")
        waitUntil { guard.requireView().textOf(R.id.nickname) == "Hoa" }
        tap(guard.requireView().findViewById(R.id.level_image_2)!!)
        // Choosing level 2 shows its selection mark and its intro, so both are checked before
        // buying.
        waitUntil { guard.requireView().findViewById<View>(R.id.level_select_2)!!.visibility == View.VISIBLE && guard.requireView().textOf(R.id.intro).startsWith("Guard level 2") }
        tap(guard.requireView().findViewById(R.id.create_btn)!!)
        // Confirms the purchase in the dialog that create_btn opens, by its yes button.
        clickDialogView(R.id.yes)
        // Finishes once the guard dialog is gone, either without a Dialog or no longer added.
        waitUntil { guard.dialog == null || !guard.isAdded }
        // first throws if there is no ward record from 1001 to 1004.
        val ward = Backend.store().list("wards").map { it.asJsonObject }.first { it.get("uid").asLong == 1001L && it.get("to_uid").asLong == 1004L }
        assertEquals(2, ward.get("level").asInt)
        assertEquals(3000L, bean(1001))
    }

    @Test
    fun aGuardsSeatTipsAListenerToBecomeAGuard() {
        // RECORD_AUDIO is granted up front so tapping a seat goes to the seat's own check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        // Hoa keeps her eighth seat for guards of level 2 and up.
        Backend.store().find("rooms", "id", "1004")!!.getAsJsonArray("seats")[7].asJsonObject.addProperty("seat_role", "ward_2")
        // Entered after the store edit, so the room's first load carries seat_role "ward_2" on
        // seats[7], which is seat 8.
        RoomHelper.enterRoom(main, "1004")
        val room = roomScreen()
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.seat8)!!)
        val tip = room.dialog<UpMicPermissionDialog>("UpMicPermissionDialog").requireView()
        assertEquals("Only the anchor's guards of level 2 and up sit here", tip.textOf(R.id.content))
        // uid 0 on seat 8 shows the listener was not seated.
        assertEquals(0L, Backend.store().find("rooms", "id", "1004")!!.getAsJsonArray("seats")[7].asJsonObject.get("uid").asLong)
        // Confirming the tip opens RoomProtectDialog.
        tap(tip.findViewById(R.id.confirm)!!)
        // "Open" offers the guard at the level that the seat needs.
        val guard = room.dialog<RoomProtectDialog>("RoomProtectDialog").requireView()
        // The guard dialog opens with level 2 already selected, matching the seat's ward_2 role.
        waitUntil { guard.findViewById<View>(R.id.level_select_2)!!.visibility == View.VISIBLE && guard.textOf(R.id.intro).startsWith("Guard level 2") }
    }
}
