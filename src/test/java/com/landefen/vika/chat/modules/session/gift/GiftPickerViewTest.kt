/*
 * Robolectric tests that drive the room's gift panel the way a user would. Each test enters a room
 * (as user 1001 unless a uid is given), taps the gift button, picks a tab or option and presses
 * send. The results are read from Backend's store (gift_logs, bags, user_frames, wish_bags and the
 * users' bean balances) and from the public-screen messages in RoomManager's room state. Both
 * change asynchronously, so every check after a tap goes through waitUntil rather than being
 * asserted at once.
 */
package com.landefen.vika.chat.modules.session.gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.chat.modules.room.viewsWithText
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishAdapter
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishFragment
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.chat.modules.room.tapItem
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.widget.ImageView
import com.landefen.vika.chat.modules.room.shownDialog
import org.junit.Assert.assertTrue
import server.RoomMoreApi
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import android.widget.CheckBox
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import java.time.Duration

/** The room's gift panel (GiftPickerView and its tabs) sending through the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GiftPickerViewTest {

    @After
    fun stopApp() {
        // Koin refuses a second start while a context is running, so it is stopped here and the
        // next test's app can start its own.
        stopKoin()
        // Clears what the MMKV shadow holds, so values one test stores through MMKV are not seen
        // by the next.
        ShadowMMKV.reset()
    }

    /**
     * The most recent gift log. Callers first wait until the expected number of logs exists,
     * because last() on an empty array throws.
     */
    private fun lastGift() = Backend.store().list("gift_logs").last().asJsonObject

    @Test
    fun aRoseTimesTenGoesToTheAnchor() {
        val room = enterRoom(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val panel = giftPanel(room)
        val tab = panel.getGiftPickerView()!!.currentFragment as GiftFragment
        // The first gift, the rose, is chosen; the count row offers its numbers.
        tapText(tab.requireView().findViewById<RecyclerView>(R.id.gift_layout_recycler)!!.laidOut(), "10")
        tab.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        // User 1001 starts with 5000 beans; the bag test finds that amount unchanged. Ten roses at
        // 10 beans each cost 100, which leaves 4900.
        assertEquals(4900L, Backend.store().user(1001)!!.get("bean").asLong)
        assertEquals(1002L, lastGift().get("to_uid").asLong)
        assertEquals(10L, lastGift().get("number").asLong)
        // The balance drops on the panel, and the gift's line is on the public screen.
        waitUntil { panel.getGiftPickerView()!!.findViewById<TextView>(R.id.textView_flower)!!.text.toString() == "4,900" }
        // single() also proves that the send added exactly one gift line, not one per rose. The
        // line's content joins the gift name and the count with an x.
        val line = RoomManager.getRoomStateInfo()!!.nowRoomMsg.filterIsInstance<GiftChatEntity>().single()
        assertEquals("Rosex10", line.getGiftContent())
        assertEquals("Minh", line.getToUserName().toString())
    }

    @Test
    fun tooFewBeansOpenTheRecharge() {
        // Thu has no beans: the stand-in refuses her rose, and the recharge dialog comes up.
        val room = enterRoom(1002, uid = 1003)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val tab = giftPanel(room).getGiftPickerView()!!.currentFragment as GiftFragment
        tab.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        // The recharge dialog is found by its fragment tag. Nothing is written to gift_logs and
        // the balance stays at 0, so the send was refused before any charge.
        waitUntil { room.supportFragmentManager.findFragmentByTag("RoomRechargeDialog") != null }
        assertEquals(0, Backend.store().list("gift_logs").size())
        assertEquals(0L, Backend.store().user(1003)!!.get("bean").asLong)
    }

    /**
     * Seats are numbered from 1, so seat n is index n − 1 of the room's seats array. Writing the
     * uid into that store entry puts the user on the mic for any later read of the room.
     */
    private fun seat(roomId: String, seat: Int, uid: Long) =
        Backend.store().find("rooms", "id", roomId)!!.getAsJsonArray("seats")[seat - 1].asJsonObject.addProperty("uid", uid)

    /** Lan's gift panel in Minh's voice room, where Thu and Khanh sit on Minh's mics. */
    private fun pickerWithThreeOnTheMics(): GiftPickerView {
        val main = openMain()
        // The seats are filled in the store before the room is entered, so the room loads with
        // both users already on the mics.
        seat("1002", 1, 1003)
        seat("1002", 2, 1005)
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        return giftPanel(room).getGiftPickerView()!!
    }

    @Test
    fun toAllMicsEveryoneOnTheMicsGetsOne() {
        val picker = pickerWithThreeOnTheMics()
        val all = picker.findViewById<CheckBox>(R.id.gift_layout_send_all)!!
        assertEquals(View.VISIBLE, all.visibility)
        all.performClick()
        val tab = picker.currentFragment as GiftFragment
        tab.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { Backend.store().list("gift_logs").size() == 3 }
        // There is one log per recipient, in store order: the room owner 1002 first, then seat 1
        // (1003) and seat 2 (1005).
        assertEquals(listOf(1002L, 1003L, 1005L), Backend.store().list("gift_logs").map { it.asJsonObject.get("to_uid").asLong })
        // Three roses at 10 beans each take 30 from 5000, which leaves 4970.
        assertEquals(4970L, Backend.store().user(1001)!!.get("bean").asLong)
        // The three sends make a single public-screen line, and its receiver names are joined by
        // commas in mic order.
        waitUntil { RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it is GiftChatEntity && it.getToUserName().toString() == "Minh,Thu,Khanh" } }
    }

    @Test
    fun aSecondGiftToAllMicsFliesOnlyItsOwnFigures() {
        val picker = pickerWithThreeOnTheMics()
        picker.findViewById<CheckBox>(R.id.gift_layout_send_all)!!.performClick()
        val send = (picker.currentFragment as GiftFragment).requireView().findViewById<View>(R.id.button_send_gift)!!
        // Frames come only as the test moves the clock, a millisecond at a time unless it says otherwise.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        // frame(1) is called inside each waitUntil poll so that the clock, and with it the
        // animations, moves while the condition is checked. With the choreographer paused, nothing
        // would be drawn otherwise.
        val frame = { ms: Long -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
        send.performClick()
        var flying: ViewGroup? = null
        // flying is read again on every poll, so the check follows whichever view the fragment
        // currently returns. Three children means one figure per recipient.
        waitUntil { frame(1); flying = RoomManager.getVoiceRoomFragment()!!.getRoomAllMicGiftView()!!.findViewById(R.id.gift_layout); flying!!.childCount == 3 }
        // The first gift's figures fly to the three mics and are taken away when they land.
        val first = flying!!.getChildAt(0)
        waitUntil { frame(100); flying!!.childCount == 0 }
        // The first figure's scale at landing is kept, to show later that the second gift's
        // animation does not touch this view, which has already been removed.
        val landed = first.scaleX
        send.performClick()
        // Six logs means three from each send, and three new figures in flight.
        waitUntil { frame(1); Backend.store().list("gift_logs").size() == 6 && flying!!.childCount == 3 }
        // The second gift's figures grow as they rise; the first gift's stay as they landed.
        frame(1)
        frame(350)
        // After about 351 ms of the second flight, its first figure has grown past the normal
        // scale of 1.
        assertTrue(flying!!.getChildAt(0).scaleX > 1f)
        assertEquals(landed, first.scaleX)
    }

    @Test
    fun aGiftFromTheBagCostsNoBeans() {
        val room = enterRoom(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        tapText(picker.findViewById(R.id.gift_layout_tab)!!, "Bag")
        var bag: BagFragment? = null
        // The cast is as? because currentFragment can still be the gift tab until the switch is
        // done. The wait ends once the bag tab has drawn an item labelled Star.
        waitUntil { bag = picker.currentFragment as? BagFragment; bag?.view?.let { viewsWithText(it, "Star").isNotEmpty() } == true }
        bag!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        assertEquals("bag", lastGift().get("created_from").asString)
        // single() shows there is one bag entry. Sending one item left 4, so the bag held 5
        // before. The beans stay at 5000 because the gift is logged with created_from bag.
        assertEquals(4L, Backend.store().list("bags").single().asJsonObject.get("number").asLong)
        assertEquals(5000L, Backend.store().user(1001)!!.get("bean").asLong)
    }

    @Test
    fun aFrameForTheAnchorIsBoughtForSevenDays() {
        val room = enterRoom(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        tapText(picker.findViewById(R.id.gift_layout_tab)!!, "Frames")
        var frames: AvatarFragment? = null
        // No item is tapped. The wait ends when the frames tab has selected one on its own, and
        // the send below uses that selection.
        waitUntil { frames = picker.currentFragment as? AvatarFragment; frames?.getSelectedGift() != null }
        // The first frame, for its first term (7 days, 300 beans), to Minh.
        frames!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { Backend.store().list("user_frames").any { it.asJsonObject.get("uid").asLong == 1002L } }
        // 5000 − 300 = 4700, so the frame's first term is charged exactly once.
        assertEquals(4700L, Backend.store().user(1001)!!.get("bean").asLong)
        waitUntil { RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it is GiftChatEntity && it.getGiftContent() == "Gold framex1" } }
    }

    @Test
    fun aWishThatComesTrueOpensItsBag() {
        val room = enterRoom(1002)
        waitForRoomTopic(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        tapText(picker.findViewById(R.id.gift_layout_tab)!!, "Wish")
        var wish: GiftWishFragment? = null
        waitUntil { wish = picker.currentFragment as? GiftWishFragment; wish?.viewList?.isNotEmpty() == true }
        // A wish star on place 1, then the backend's draw names place 1.
        wish!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        // drawWish(1) makes the backend's draw land on place 1, the place the wish star was sent
        // for.
        RoomMoreApi.drawWish(1)
        val slots = wish!!.viewList!![0]
        // The wait ends when the first slot's adapter entry carries a bag picture, which shows the
        // draw has reached the panel.
        waitUntil { (slots.adapter as GiftWishAdapter).wishList?.firstOrNull()?.bag_pic?.isNotEmpty() == true }
        // Its bag shows on place 1; opening it pays twice the wish.
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        slots.tapItem(0)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog && ShadowDialog.getLatestDialog().isShowing }
        // 5020 = 5000 − 20 for the wish star + 40 paid on opening. With a cost c, 5000 − c + 2c =
        // 5020 gives c = 20.
        assertEquals(5020L, Backend.store().user(1001)!!.get("bean").asLong)
        assertTrue(Backend.store().list("wish_bags").single().asJsonObject.get("opened").asBoolean)
    }

    @Test
    fun lowKeyModeIsConfirmedAndSaved() {
        val room = enterRoom(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        val lowKey = picker.findViewById<ImageView>(R.id.inconspicuous_mode)!!
        // The icon starts as lwmb_didiao_kai. It changes to lwmb_didiao_guan only after the
        // confirm button in the RoomCustomDialog is clicked.
        assertEquals(R.drawable.lwmb_didiao_kai, shadowOf(lowKey.drawable).createdFromResId)
        lowKey.performClick()
        shownDialog(room, "RoomCustomDialog").requireView().findViewById<View>(R.id.confirm)!!.performClick()
        waitUntil { shadowOf(lowKey.drawable).createdFromResId == R.drawable.lwmb_didiao_guan }
        // The confirmed choice is stored on the user as msg_broadcast "0".
        assertEquals("0", Backend.store().user(1001)!!.get("msg_broadcast").asString)
    }
}
