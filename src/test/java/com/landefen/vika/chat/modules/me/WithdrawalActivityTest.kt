/*
 * Opens the withdrawal screen from the me tab for user 1001 and waits until it shows a balance of
 * 800, then picks an amount from the pay list. The first amount, 500, passes the room confirm
 * dialog and an info dialog, leaving 300 and a new trc20 order in Backend. The second amount is
 * more than the balance, so only a toast comes back, and the flower count and the order list stay
 * as they were.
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

/** A withdrawal takes the flowers and shows the server's words; more than the balance is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class WithdrawalActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun openWithdrawal(): WithdrawalActivity {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        // 800 is the flower balance Backend holds for 1001; waiting for it means the screen has
        // loaded before an amount is picked.
        waitUntil { withdrawal.text(R.id.balance_tv) == "800" }
        return withdrawal
    }

    @Test
    fun withdrawalTakesTheFlowers() {
        val withdrawal = openWithdrawal()
        // Item 0 is the 500 amount: 800 - 500 leaves the 300 waited for below.
        withdrawal.listItem(R.id.pay_recyclerview, 0).findViewById<android.view.View>(R.id.item_bg)!!.tap()
        withdrawal.tap(R.id.withdraw_cash)
        confirmRoomDialog(withdrawal.supportFragmentManager)
        // The result arrives as an info dialog, closed here by its Submitted text before the
        // balance refresh is awaited.
        closeInfo("Submitted")
        waitUntil { withdrawal.text(R.id.balance_tv) == "300" }
        // The newest order is the last element of tx_orders.
        val order = Backend.store().list("tx_orders").last().asJsonObject
        assertEquals("trc20", order["tx_channel"].asString)
        assertEquals(500L, order["flower"].asLong)
    }

    @Test
    fun moreThanTheBalanceIsRefused() {
        val withdrawal = openWithdrawal()
        withdrawal.listItem(R.id.pay_recyclerview, 1).findViewById<android.view.View>(R.id.item_bg)!!.tap()
        withdrawal.tap(R.id.withdraw_cash)
        confirmRoomDialog(withdrawal.supportFragmentManager)
        waitUntil { lastToast() == "Not enough flowers to withdraw" }
        // The refused request left the balance at 800 and added no order: the list still holds the
        // single order it started with.
        assertEquals(800L, Backend.store().user(1001)!!["flower"].asLong)
        assertEquals(1, Backend.store().list("tx_orders").size())
    }
}
