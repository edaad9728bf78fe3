/*
 * Robolectric test of the room-level gift record. From the start page, user 1001 enters room 1002,
 * two gifts are logged by other users, and the user sends one more from the room's gift panel. The
 * record opened from that panel must list only the gifts made in this room. The panel, its current
 * GiftFragment and the dialog are reached in that order, each only once the one before it is
 * shown.
 */
package com.landefen.vika.chat.giftrecord

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** The room's gift record, from the room's gift panel; its tabs come from the start page's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomGiftRecordDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theRoomsGiftRecordListsSenderReceiverAndGift() {
        val main = openMain(1001, startPage = true)
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        // Khanh gives Minh a star in this room, and Thu a rose in another room.
        asUser(1005, "gift-log/create", "to_uid" to 1002, "gift_id" to 2, "number" to 1, "created_in" to "room", "created_in_id" to 1002)
        asUser(1002, "gift-log/create", "to_uid" to 1003, "gift_id" to 1, "number" to 1, "created_in" to "room", "created_in_id" to 1004)
        // Lan sends Minh a rose from the panel, then opens the record from it.
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        (picker.currentFragment as GiftFragment).requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        // Two logged gifts plus the one sent from the panel make three; waiting on the store makes
        // sure the send reached the server before the record loads.
        waitUntil { Backend.store().list("gift_logs").size() == 3 }
        tap(picker.findViewById(R.id.room_gift_record)!!)
        var dialog: RoomGiftRecordDialog? = null
        // The tag "GiftRecordDialog" is the same one the user-level dialog uses; casting to
        // RoomGiftRecordDialog checks that the room's dialog is the one that opened.
        waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("GiftRecordDialog") as? RoomGiftRecordDialog; dialog?.view != null }
        val tab = dialog!!.requireView().findViewById<android.view.ViewGroup>(R.id.fragement_tab)!!
        // The tab strip's first child is a TextView, and its text must be the room tab's title.
        assertEquals("Room gifts", (tab.getChildAt(0) as TextView).text.toString())
        // The dialog has a single RoomGiftRecordFragment page; single fails if there are none or
        // several.
        val list = dialog!!.childFragmentManager.fragments.filterIsInstance<RoomGiftRecordFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The rows one by one, each scrolled to and bound.
        fun rows() = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            list.scrollToPosition(i)
            val row = list.laidOut().findViewHolderForAdapterPosition(i)!!.itemView
            // A row reads as the nickname view (sender to receiver) and the sign view (gift and
            // count), joined by a space.
            row.findViewById<TextView>(R.id.item_nickname)!!.text.toString() + " " + row.findViewById<TextView>(R.id.item_sign)!!.text
        }
        waitUntil { rows().size == 2 }
        // There are two rows, not three, because the gift made in room 1004 is left out; the gift
        // just sent from the panel comes first.
        assertEquals(listOf("Lan to Minh: Rose x1", "Khanh to Minh: Star x1"), rows())
    }
}
