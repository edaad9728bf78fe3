/*
 * Checks the flowers-to-coins exchange that opens from the withdrawal screen. The test waits for
 * each screen's balance before tapping, so every tap hits a screen that has loaded. Paying without
 * the terms ticked must only raise a toast. Paying with them ticked must lower the shown flowers
 * and raise the user's stored coins.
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

/** Flowers become coins once the terms are ticked; the screen shows the flowers left. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FlowerExchangeBeanActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun flowersBecomeCoinsOnceTermsAreTicked() {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        // Waiting for the 800 flowers that the Backend store gives user 1001 makes sure the
        // withdrawal screen has loaded before the exchange entry is tapped.
        waitUntil { withdrawal.text(R.id.balance_tv) == "800" }
        withdrawal.tap(R.id.jifen_change_bg)
        val exchange = follow(withdrawal, FlowerExchangeBeanActivity::class.java)
        waitUntil { exchange.text(R.id.bean) == "800" }
        exchange.listItem(R.id.excharge_recyclerview, 0).tap()
        // The first item is chosen but the agreement box is still unticked, so this tap must stop
        // at the please_read_agreement toast and change nothing.
        exchange.tap(R.id.btn_pay)
        assertEquals(exchange.getString(R.string.please_read_agreement), lastToast())
        exchange.tap(R.id.agreement_checkbox)
        exchange.tap(R.id.btn_pay)
        // Worked numbers: the flowers go from 800 to 700 and the stored bean field ends at 5100,
        // up from the 5,000 that the me tab shows, so the first item trades 100 flowers for 100
        // coins.
        waitUntil { exchange.text(R.id.bean) == "700" }
        assertEquals(5100L, Backend.store().user(1001)!!["bean"].asLong)
    }
}
