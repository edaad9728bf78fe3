/*
 * Checks the voice room's energy ball against gifts to the anchor. Room 1002 is seeded at 70
 * percent. The test works out the expected water height in pixels from the ball's dp sizes and the
 * screen density. Sending ten of a gift from the panel must lift both the view and the store to
 * 80. Tapping the ball then opens RankRuleDialog with the rule text.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.roundToInt
import server.Backend

/** The voice room's energy ball, which gifts to the anchor fill. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomEnergyBallViewTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun tenRosesRaiseTheBallFromSeventyToEightyPercent() {
        val main = openMain()
        Backend.store().find("rooms", "id", "1002")!!.addProperty("ball_percent", "70")
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        val seats = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()
        // The ball holds 28 dp of water above 6 dp of padding, filled to its percent.
        val density = room.resources.displayMetrics.density
        // Each dp size is rounded to pixels first, then scaled with integer division: at density
        // 1, filled(70) is 28*70/100 = 19 plus 6, so 25, and filled(80) is 22 plus 6, so 28.
        fun filled(percent: Int) = (28 * density).roundToInt() * percent / 100 + (6 * density).roundToInt()
        // The ball is found as the grandparent of its water layout; the safe cast gives null until
        // the view exists.
        fun ball() = seats.findViewById<View>(R.id.ball_energy_layout)?.parent?.parent as? RoomEnergyBallView
        fun water() = ball()!!.findViewById<View>(R.id.ball_energy_layout)!!.layoutParams.height
        // The ball only counts as ready when it is visible and its water height matches 70
        // percent.
        waitUntil { ball()?.visibility == View.VISIBLE && water() == filled(70) }
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val panel = giftPanel(room)
        val tab = panel.getGiftPickerView()!!.currentFragment as GiftFragment
        // laidOut returns the gift grid once it is laid out, and tapping "10" picks that gift.
        tapText(tab.requireView().findViewById<RecyclerView>(R.id.gift_layout_recycler)!!.laidOut(), "10")
        tab.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        // The store value goes from "70" to "80"; at the rule's 1% per 10 beans, that rise means
        // 100 beans of gifts.
        waitUntil { water() == filled(80) }
        assertEquals("80", Backend.store().find("rooms", "id", "1002")!!.get("ball_percent").asString)
        panel.dismiss()
        tap(ball()!!)
        // The gift panel is dismissed first so it does not hide the ball when it is tapped.
        waitUntil { ShadowDialog.getLatestDialog() is RankRuleDialog }
        assertEquals("Gifts to the anchor fill the room's energy ball: 1% for each 10 beans.",
            ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.dialog_content)!!.text.toString())
    }
}
