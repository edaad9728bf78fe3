/*
 * Tests the in-room user card. cardOfSeat3 signs in one user and seats another on seat 3 of a
 * room. It then enters that room and taps the seat. loadedCard waits until the card's nickname
 * matches the stored nickname of the expected user. The tests act on the card as a listener, as
 * the owner, as a user outside any guild, and on one's own card through the anchor avatar. They
 * then check the backend store (user_fav, the room's online and seats arrays, broker_applies) or
 * the dialog that opens next.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.sitOn
import com.landefen.vika.chat.modules.chatroom.inRowOf
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.clickDialogView
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The user card in the room, and what it offers (follow, kick, guild, intimate seats). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomUserCardDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Index 0 is a placeholder so seat numbers 1 to 8 index the list directly; number 3 picks
     * R.id.seat3, and numbers above 8 throw.
     */
    private fun seatView(number: Int) = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<View>(
        listOf(0, R.id.seat1, R.id.seat2, R.id.seat3, R.id.seat4, R.id.seat5, R.id.seat6, R.id.seat7, R.id.seat8)[number])!!

    /** [uid] enters room [roomId], where [seated] sits on seat 3, and taps that seat: the card, once it shows its user. */
    private fun cardOfSeat3(uid: Long, roomId: String, seated: Long): Pair<BaseRoomActivity, View> {
        val main = openMain(uid)
        // The seat is taken before entering, so the room loads with that user already seated.
        sitOn(roomId, 3, seated)
        RoomHelper.enterRoom(main, roomId)
        val room = roomScreen()
        tap(seatView(3))
        return room to loadedCard(room, seated)
    }

    private fun loadedCard(room: BaseRoomActivity, uid: Long): View {
        val nickname = Backend.store().user(uid)!!.get("nickname").asString
        var card: View? = null
        // The card can appear before its user data arrives, so matching the nickname ensures it is
        // showing this particular user, not an empty or earlier one.
        waitUntil {
            card = room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view
            card?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == nickname
        }
        return card!!
    }

    /**
     * True when any user_fav record links uid to to_uid; direction matters, so follows(1001, 1003)
     * does not match a 1003-to-1001 record.
     */
    private fun follows(uid: Long, to: Long) = Backend.store().list("user_fav").any {
        it.asJsonObject.get("uid").asLong == uid && it.asJsonObject.get("to_uid").asLong == to
    }

    @Test
    fun aSeatedUsersCardShowsThemAndFollowsThem() {
        val (room, card) = cardOfSeat3(1001, "1002", 1003)
        assertEquals("ID: 1003", card.findViewById<TextView>(R.id.item_id)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.item_fav)!!.visibility)
        // A listener may not kick.
        assertEquals(View.GONE, card.findViewById<View>(R.id.item_kick)!!.visibility)
        tap(card.findViewById(R.id.item_fav)!!)
        waitUntil { follows(1001, 1003) }
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.do_fav_tips_ok) }
    }

    @Test
    fun theOwnerKicksAListenerFromTheirCard() {
        val (room, card) = cardOfSeat3(1002, "1002", 1003)
        tap(card.findViewById(R.id.item_kick)!!)
        clickDialogView(R.id.yes)
        val stored = Backend.store().find("rooms", "id", "1002")!!
        waitUntil { stored.getAsJsonArray("online").none { it.asLong == 1003L } }
        // The stand-in takes Thu out of the room before it frees her seat; the reply comes after both.
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_kick_room) }
        // Seat 3 is index 2 of the stored seats array; a uid of 0 there means the seat is empty.
        assertEquals(0L, stored.getAsJsonArray("seats")[2].asJsonObject.get("uid").asLong)
        // The seat's nickname clears only once the UI has taken in the change, so it is awaited
        // apart from the store checks.
        waitUntil { seatView(3).findViewById<TextView>(R.id.nickname)!!.text.isEmpty() }
    }

    @Test
    fun aUserInNoGuildAppliesToTheGuildOfItsBoss() {
        // User 1004 opens the card of user 1001, who is seated; the card must show that user's
        // guild title.
        val (room, card) = cardOfSeat3(1004, "1002", 1001)
        assertEquals("Lan Guild", card.findViewById<TextView>(R.id.item_broker_title)!!.text.toString())
        tap(card.findViewById(R.id.item_join_broker)!!)
        var confirm: ConfirmDialog? = null
        waitUntil { confirm = room.supportFragmentManager.findFragmentByTag("ConfirmDialog") as? ConfirmDialog; confirm?.view != null }
        // Only the start of the tips text is checked, so the rest of the message does not affect
        // the test.
        assertTrue(confirm!!.requireView().findViewById<TextView>(R.id.tips)!!.text.toString().startsWith("Join Lan Guild"))
        tap(confirm!!.requireView().findViewById(R.id.confirm_view)!!)
        // Success is an entry in broker_applies for user 1004, followed by the send-success toast.
        waitUntil { Backend.store().list("broker_applies").any { it.asJsonObject.get("uid").asLong == 1004L } }
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_send_success) }
    }

    @Test
    fun anEmptyIntimateSeatOnOnesOwnCardOffersToFillIt() {
        val room = enterRoom(1001)
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.anchor_avatar)!!)
        val card = loadedCard(room, 1001)
        tap(card.findViewById(R.id.seat_2)!!)
        waitUntil { room.supportFragmentManager.findFragmentByTag("AddIntimateDialog") != null }
        // Tapping seat_2 must pass 2 as the "seat" argument of AddIntimateDialog.
        assertEquals(2, room.supportFragmentManager.findFragmentByTag("AddIntimateDialog")!!.requireArguments().getInt("seat"))
    }

    @Test
    fun dressUpFromOnesOwnCardShowsTheShopsPetsAndFrames() {
        val room = enterRoom(1001)
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.anchor_avatar)!!)
        tap(loadedCard(room, 1001).findViewById(R.id.item_dress_up)!!)
        // The tag begins with a space and is looked up exactly so, since findFragmentByTag
        // compares the whole string.
        val shop = room.supportFragmentManager.findFragmentByTag(" RoomDressUpDialog")!!.requireView()
        waitUntil { inRowOf(shop, "Little fox", R.id.item_name) != null }
        // Tapping item_frame switches the list, so a frame row must then appear where pets were
        // listed.
        tap(shop.findViewById(R.id.item_frame)!!)
        waitUntil { inRowOf(shop, "Gold frame", R.id.item_name) != null }
    }
}
