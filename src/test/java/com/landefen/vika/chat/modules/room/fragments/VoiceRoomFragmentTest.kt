/*
 * Drives the voice room screen under Robolectric, from a signed-in user's taps on seats and
 * buttons down to the room record the backend stores. Each test enters a room through the shared
 * helpers, either enterRoom or openMain followed by RoomHelper.enterRoom. It acts on the
 * RoomVoiceView of RoomManager's voice room fragment, waits for the screen or RoomManager's room
 * state to change, and then reads the stored room. seat and nameOn read what the app shows, and
 * stored reads the room's "seats" array, so most tests check both sides. Tests that take a mic
 * grant RECORD_AUDIO before entering, and aMomentLater spaces taps that would otherwise be
 * dropped.
 */
package com.landefen.vika.chat.modules.room.fragments

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomVoiceView
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.clickDialogView
import com.landefen.vika.chat.modules.room.clickMenuItem
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.mainScreen
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomSignInDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonArray
import server.Backend
import java.time.Duration

/**
 * Mic seats in a voice room (taken, applied for, invited to, locked or muted by its owner or an
 * admin), video on the mic, following the anchor and checking in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class VoiceRoomFragmentTest {

    @After
    fun stopApp() {
        // stopKoin ends the global Koin context after every test, so the next test's application
        // can start its own; ShadowMMKV.reset runs right after it, so no stored values carry over.
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The fragment is looked up on every call, so this always returns the current view, but it
     * fails with a NullPointerException until a room has been entered.
     */
    private fun seats(): RoomVoiceView = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()

    /**
     * Index 0 is only a filler, so seat numbers 1 to 8 map straight onto R.id.seat1 to R.id.seat8:
     * seat(3) looks up R.id.seat3. A number above 8 throws IndexOutOfBoundsException.
     */
    private fun seat(number: Int) = seats().findViewById<View>(listOf(0, R.id.seat1, R.id.seat2, R.id.seat3, R.id.seat4,
        R.id.seat5, R.id.seat6, R.id.seat7, R.id.seat8)[number])!!

    /**
     * Reads the seat's nickname text; the leave-mic test waits for it to become empty once the
     * user is off the seat.
     */
    private fun nameOn(number: Int) = seat(number).findViewById<TextView>(R.id.nickname)!!.text.toString()

    /**
     * Matches on each seat object's "seat" field rather than its position in the array; first
     * throws NoSuchElementException if no seat has that number, and !! fails if the room id is
     * unknown.
     */
    private fun stored(roomId: String, number: Int) = Backend.store().find("rooms", "id", roomId)!!
        .getAsJsonArray("seats").map { it.asJsonObject }.first { it.get("seat").asInt == number }

    /**
     * A user's next tap comes a while after the last one: some buttons drop taps within half a second of the last,
     * on the app's clock or on the wall clock (NoDoubleClickListener).
     */
    private fun aMomentLater() {
        // Advances the main looper's clock by one second, which covers listeners that measure time
        // with the app's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 510 ms of real time is just over the half second, which covers listeners that measure
        // time with the wall clock.
        Thread.sleep(510)
    }

    /**
     * With the permission granted on the shadow application, the app's permission check passes and
     * no system prompt has to be answered.
     */
    private fun grantMicrophone() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @Test
    fun takingAnEmptySeatThenLeavingTheMic() {
        grantMicrophone()
        // The default user is uid 1001, which the later store assertions expect on the seat.
        val room = enterRoom(1002)
        // Tapping an empty seat in a room with free mic puts the user straight on it.
        seat(3).performClick()
        waitUntil { nameOn(3) == "Lan" }
        // The backend must have written uid 1001 onto seat 3, not only the screen showing the
        // nickname.
        assertEquals(1001L, stored("1002", 3).get("uid").asLong)
        // The room's topic can bring the new seat list before the app has the reply that puts it on the mic.
        waitUntil { RoomManager.getRoomStateInfo()!!.roomCreateInAction == "talk" }
        // Without this pause the mic button could drop the tap as too soon after the seat tap.
        aMomentLater()
        room.findViewById<View>(R.id.mic)!!.performClick()
        // The mic button asks for confirmation first; yes is what actually leaves the mic.
        clickDialogView(R.id.yes)
        waitUntil { nameOn(3) == "" }
        // A uid of 0 on the stored seat means nobody holds it any more.
        assertEquals(0L, stored("1002", 3).get("uid").asLong)
    }

    @Test
    fun inAModeratedRoomTheAnchorApprovesTheRequest() {
        grantMicrophone()
        val main = openMain()
        // Minh's room has free mic off: each request waits for him.
        Backend.store().find("rooms", "id", "1002")!!.addProperty("auto_start_talk", "0")
        // openMain and the room entry are separate steps here so the stored room can be changed
        // before the app loads it.
        RoomHelper.enterRoom(main, "1002")
        roomScreen()
        seat(2).performClick()
        // In a moderated room the state becomes want_talk instead of talk, and the seat stays
        // empty.
        waitUntil { RoomManager.getRoomStateInfo()!!.roomCreateInAction == "want_talk" }
        // The backend's queue holds exactly one request, user 1001's.
        assertEquals(listOf(1001L), Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("want_talk").map { it.asLong })
        // Asking again while waiting: the app says the request is still waiting.
        aMomentLater()
        seat(2).performClick()
        // The second tap must not queue a new request; only this notice appears.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content)?.text?.toString() == "Your request is waiting for the anchor" }
        clickDialogView(R.id.yes)
        // Minh approves from his phone; Lan's app takes the seat she asked for.
        sendUntil(send = { asUser(1002, "room/start-talk", "id" to 1002, "uid" to 1001, "created_from" to "agree") }) { nameOn(2) == "Lan" }
        assertEquals(1001L, stored("1002", 2).get("uid").asLong)
    }

    @Test
    fun invitedToTheMicTheListenerAccepts() {
        grantMicrophone()
        val room = enterRoom(1002)
        // The invitation, sent as user 1002, names seat 4, and the wait ends only when the
        // invitation dialog is showing with its tips text.
        sendUntil(send = { asUser(1002, "room/invite-talk", "id" to 1002, "uid" to 1001, "seat" to 4) }) {
            ShadowDialog.getLatestDialog()?.isShowing == true &&
                ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content)?.text?.toString() == room.getString(R.string.room_mic_be_invited_tips)
        }
        // Accepting the invitation puts the user on the seat named in it, not on a seat of their
        // choice.
        clickDialogView(R.id.yes)
        waitUntil { nameOn(4) == "Lan" }
        assertEquals(1001L, stored("1002", 4).get("uid").asLong)
    }

    @Test
    fun theOwnerLocksASeatForEveryone() {
        // Room 1001 is the signed-in user's own room, so tapping a seat offers the owner's menu.
        enterRoom(1001)
        seat(5).performClick()
        clickMenuItem(mainScreen.getString(R.string.block_this_mic))
        // The drawable R.drawable.maiwei_feng on the avatar is what the screen shows for a seat
        // locked this way.
        waitUntil { shadowOf(seat(5).findViewById<ImageView>(R.id.avatar)!!.drawable).createdFromResId == R.drawable.maiwei_feng }
        // The stored seat's close flag becomes 1.
        assertEquals(1, stored("1001", 5).get("close").asInt)
    }

    @Test
    fun aSeatedUserTurnsTheCameraOn() {
        grantMicrophone()
        // Video needs the camera as well as the microphone; both are granted before the room is
        // entered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val room = enterRoom(1002)
        seat(6).performClick()
        waitUntil { nameOn(6) == "Lan" }
        // Spaces the camera tap from the seat tap.
        aMomentLater()
        room.findViewById<View>(R.id.start_video)!!.performClick()
        var ask: RoomCustomDialog? = null
        // The confirmation is a fragment in the voice room fragment's child manager; also captures
        // it, and the wait lasts until its view exists so the confirm button can be found.
        waitUntil { (RoomManager.getVoiceRoomFragment()!!.childFragmentManager.findFragmentByTag("RoomCustomDialog") as? RoomCustomDialog)?.also { ask = it }?.view != null }
        ask!!.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        // isPushVideo in the room state turns true only after the confirmation is accepted.
        waitUntil { RoomManager.getRoomStateInfo()!!.isPushVideo }
        // The first live view must become visible and carry the user's uid.
        val tile = room.findViewById<ViewLive>(R.id.play_and_push_live_view_1)!!
        assertEquals(View.VISIBLE, tile.visibility)
        assertEquals(1001L, tile.uid)
        assertEquals(1, stored("1002", 6).get("video").asInt)
    }

    @Test
    fun checkingInToTheRoomOnceADay() {
        enterRoom(1002)
        // The check-in button sits inside the seat view, not on the room screen.
        val checkIn = seats().findViewById<View>(R.id.user_sign_in)!!
        checkIn.performClick()
        clickDialogView(R.id.yes)
        // The button hides once the check-in succeeds, so a second check-in on the same day can't
        // be tapped.
        waitUntil { checkIn.visibility == View.GONE }
        assertEquals(listOf(1001L), Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("checked_in").map { it.asLong })
        // room_show_check_in becomes "0" in the app's state, which matches the button being
        // hidden.
        assertEquals("0", RoomManager.getRoomStateInfo()!!.room_show_check_in)
        // After the check-in, the latest dialog is a RoomSignInDialog that is still showing.
        assertTrue(ShadowDialog.getLatestDialog() is RoomSignInDialog && ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun anAdminMutesAnEmptySeat() {
        val main = openMain()
        // Lan is an admin of Minh's room: a long press on an empty seat asks what she may do there.
        Backend.store().find("rooms", "id", "1002")!!.add("admins", JsonArray().apply { add(1001) })
        RoomHelper.enterRoom(main, "1002")
        roomScreen()
        // Only a long press on an empty seat opens the admin's options; a plain tap is what
        // requests the seat.
        seat(7).performLongClick()
        val mute = main.getString(R.string.room_mic_prohibit)
        // Waits until the dialog is showing and its window has a view whose text is the mute
        // label; findViewsWithText fills the list it is given, and the list must not be empty.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ArrayList<View>().also {
            ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewsWithText(it, mute, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        clickMenuItem(mute)
        // The drawable R.drawable.yuyin_wutouxiangjinmai on the avatar is what the screen shows
        // for the muted seat.
        waitUntil { shadowOf(seat(7).findViewById<ImageView>(R.id.avatar)!!.drawable).createdFromResId == R.drawable.yuyin_wutouxiangjinmai }
        // The stored seat's mute flag becomes 1.
        assertEquals(1, stored("1002", 7).get("mute").asInt)
    }

    @Test
    fun followingTheAnchorFromTheRoom() {
        // Lan follows Minh already (seed), not Hoa.
        val room = enterRoom(1004)
        // Room 1004 belongs to an anchor that user 1001 doesn't follow yet, so the label starts as
        // the follow prompt.
        val follow = seats().findViewById<TextView>(R.id.anchor_label)!!
        assertEquals(room.getString(R.string.room_add_fav_1), follow.text.toString())
        follow.performClick()
        // The label is disabled once the follow goes through, so it can't be tapped twice.
        waitUntil { !follow.isEnabled }
        assertEquals(room.getString(R.string.room_club_anchor), follow.text.toString())
        assertEquals(room.getString(R.string.toast_fav_success), ShadowToast.getTextOfLatestToast())
        // The follow is stored as a user_fav row from 1001 to 1004.
        assertTrue(Backend.store().list("user_fav").map { it.asJsonObject }.any { it.get("uid").asLong == 1001L && it.get("to_uid").asLong == 1004L })
    }
}
