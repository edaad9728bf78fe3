/*
 * Opens the diamond screen from the me tab, picks the first exchange option and exchanges it. It
 * then checks that the shown balance goes from 120 to 110, that a success toast appears, that the
 * user's stored flowers read 1800, and that the diamond record has an exchange row. The balance
 * wait comes first so the option list has loaded before it is tapped.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.row

/** Diamonds exchanged for flowers leave the store and the screen with the new count, and show in the diamond record. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class DiamondActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun exchangeMovesDiamondsToFlowers() {
        val main = openMeTab()
        main.tap(R.id.diamond_receive)
        val diamonds = follow(main, DiamondActivity::class.java)
        // 120 is the loaded balance; the exchange is made only after it shows.
        waitUntil { diamonds.text(R.id.diamond) == "120" }
        // Only the first exchange option is chosen, and exchange_bg sends it.
        diamonds.listItem(R.id.excharge_recyclerview, 0).tap()
        diamonds.tap(R.id.exchange_bg)
        // 120 down to 110, so the first option costs 10 diamonds.
        waitUntil { diamonds.text(R.id.diamond) == "110" }
        assertEquals(diamonds.getString(R.string.toast_successful_exchange), lastToast())
        assertEquals(1800L, Backend.store().user(1001)!!["flower"].asLong)
        diamonds.tap(R.id.diamond)
        // Tapping the balance opens the record, and row() fails if no exchange entry is listed.
        follow(diamonds, DiamondDetailActivity::class.java).row("Exchanged for flowers")
    }
}
