/*
 * Enters room 1002, opens the gift panel and its noble entry, and buys the duke tier from the
 * NobleFragmentDialog sheet for user 1001. After confirming, the success toast must show and
 * Backend must give 1001 noble_level 6. The noble/create request must name the room as where the
 * tier was bought, and the sheet must then leave the fragment manager.
 */
package com.landefen.vika.chat.modules.me.noble.fragment

import android.view.View
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.confirm
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.waitUntil
import com.landefen.vika.press
import com.landefen.vika.textOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The noble store in a room, from the gift panel's noble entry: open a tier, bought in the room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class NobleFragmentDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun openingDukeFromTheGiftPanel() {
        val room = enterRoom(1002)
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        giftPanel(room).getGiftPickerView()!!.press(R.id.noble)
        // The sheet is found by tag inside the wait and kept in store, since it is added
        // asynchronously; the wait ends once it shows the default price.
        var store: NobleFragmentDialog? = null
        waitUntil {
            store = room.supportFragmentManager.findFragmentByTag("NobleFragmentDialog") as? NobleFragmentDialog
            store?.view?.textOf(R.id.noble_create_text) == "500 beans for 30 days"
        }
        val sheet = store!!.requireView()
        sheet.press(R.id.noble_duke)
        waitUntil { sheet.textOf(R.id.noble_create_text) == "3000 beans for 30 days" }
        sheet.press(R.id.noble_create)
        // confirm accepts the purchase prompt.
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.noble_creat_tips) }
        assertEquals(6, Backend.store().user(1001)!!["noble_level"].asInt)
        val bought = Backend.lastCall("noble/create")!!
        // Comparing both params as one pair reports them together on failure: created_in must be
        // room and created_in_id the room id 1002.
        assertEquals("room" to "1002", bought.param("created_in") to bought.param("created_in_id"))
        // The sheet is removed after the purchase.
        waitUntil { room.supportFragmentManager.findFragmentByTag("NobleFragmentDialog") == null }
    }
}
