/*
 * Robolectric test that records four gifts through the Backend, then opens the signed-in user's
 * own card in room 1001 by tapping the anchor avatar. From that card it opens the gift record,
 * switches to the received tab and reads every row of its list. Each step waits for the fragment
 * that the previous tap shows before touching its views, finding it by tag in the room's fragment
 * manager.
 */
package com.landefen.vika.chat.giftrecord

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** A user's gift record (sent and received), from the user's own card in the room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GiftRecordDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Records one gift, count 1, from uid [from] to uid [to] through gift-log/create as that user;
     * every gift here is marked as made in room 1001.
     */
    private fun gift(from: Long, to: Long, giftId: Int) = asUser(from, "gift-log/create", "to_uid" to to, "gift_id" to giftId,
        "number" to 1, "created_in" to "room", "created_in_id" to 1001)

    @Test
    fun theReceivedTabOfOnesOwnCardListsTheThreeGiftsReceived() {
        val room = enterRoom(1001)
        // Minh gives Lan a rose and a star, Khanh a rose; Lan gives Minh a rose.
        gift(1002, 1001, 1)
        gift(1002, 1001, 2)
        gift(1005, 1001, 1)
        gift(1001, 1002, 1)
        // The card's nickname is waited for below, so the card is known to be the signed-in user's
        // and bound before its gift record button is tapped.
        tap(RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById(R.id.anchor_avatar)!!)
        var card: View? = null
        waitUntil {
            card = room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view
            card?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Lan"
        }
        tap(card!!.findViewById(R.id.item_gift_record)!!)
        var dialog: GiftRecordDialog? = null
        // The cast with as? treats a fragment of another class under this tag as not open yet; a
        // non-null view means its view has been created.
        waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("GiftRecordDialog") as? GiftRecordDialog; dialog?.view != null }
        // The second tab: the gifts received.
        tap(dialog!!.requireView().findViewById<ViewGroup>(R.id.fragement_tab)!!.getChildAt(1))
        // Both tab pages are GiftRecordFragment instances, told apart only by their "type"
        // argument; single fails unless exactly one is the receive page.
        val page = dialog!!.childFragmentManager.fragments.filterIsInstance<GiftRecordFragment>()
            .single { it.requireArguments().getString("type") == GiftRecordFragment.TYPE_RECEIVE }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The rows one by one, each scrolled to and bound.
        fun rows() = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            list.scrollToPosition(i)
            // A position that is off screen has no view holder, so each one is scrolled to and
            // laid out before it is read; the !! fails the test if it still isn't bound.
            list.laidOut().findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.content)!!.text.toString()
        }
        // Only the three gifts to uid 1001 are listed, and the newest comes first; the gift that
        // 1001 sent is on the other tab.
        waitUntil { rows().size == 3 }
        assertEquals(listOf("From Khanh: Rose", "From Minh: Star", "From Minh: Rose"), rows())
        // Tapping the tab at index 1 also moved the pager to page 1.
        assertEquals(1, dialog!!.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.fragment_viewpager)!!.currentItem)
        // The store holds all four logs, so the sent gift was left out on the way to this list,
        // not lost.
        assertEquals(4, Backend.store().list("gift_logs").size())
    }
}
