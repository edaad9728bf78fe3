/*
 * Checks a user's own check-in records end to end. A check-in for user 1001 in room 1002 is made
 * through the backend, and RoomHelper.clickSign then opens RoomSignRankDialog from the main
 * screen. The test then buys an extra check-in through a confirm dialog. That confirm dialog lives
 * in the records dialog's child fragment manager rather than the activity's, so it is looked up
 * there.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.inRowOf
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.openMain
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

/** One's own check-ins: the rooms one checked in to, and the extra check-in one buys. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomSignRankDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun myCheckInsListTheRoomAndIBuyAnExtraOne() {
        val main = openMain()
        // Lan checked in to Minh's room today.
        asUser(1001, "room/check-in", "id" to 1002)
        // Her own sign icon (on her homepage or in her room) opens her records.
        RoomHelper.clickSign(main, true, null, "1001")
        val records = main.dialog<RoomSignRankDialog>("RoomSignRankDialog")
        lateinit var sign: TextView
        // Waits until the row carrying room 1002's owner nickname has an item_sign TextView, and
        // stores it in the lateinit so it is read only after the wait succeeds.
        waitUntil { (inRowOf(records.requireView(), "Minh", R.id.item_sign) as? TextView)?.also { sign = it } != null }
        assertEquals("Today, 1 days in a row", sign.text.toString())
        val bottom = records.requireView().findViewById<View>(R.id.bottom_layout)!!
        // The buy section stays hidden until its data arrives, so the price is read only after it
        // turns visible.
        waitUntil { bottom.visibility == View.VISIBLE }
        assertEquals("(50" + main.getString(R.string.me_bean) + ")", records.requireView().textOf(R.id.sign_bean))
        tap(records.requireView().findViewById(R.id.sign_bg)!!)
        var ask: RoomCustomDialog? = null
        waitUntil { ask = records.childFragmentManager.findFragmentByTag("RoomCustomDialog") as? RoomCustomDialog; ask?.view != null }
        tap(ask!!.requireView().findViewById(R.id.confirm)!!)
        // The section hides again once the purchase succeeds; the stored balance must then read
        // 4950 beans, checked after the 50-bean price shown above.
        waitUntil { bottom.visibility == View.GONE }
        assertEquals(main.getString(R.string.toast_buy_sign), ShadowToast.getTextOfLatestToast())
        assertEquals(4950L, Backend.store().user(1001)!!.get("bean").asLong)
    }
}
