/*
 * Checks that an agent, user 1003, can turn flowers into diamonds from the withdrawal screen. The
 * test gives the stored user 600 flowers after the me tab has loaded, so the withdrawal and
 * exchange screens read that figure on their own requests. It picks the second item, ticks the
 * terms and pays. It then checks both the shown flower count and the stored diamond field.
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

/** An agent's withdrawal screen exchanges flowers for diamonds. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FlowerExchangeDiamondActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun agentExchangesFlowersForDiamonds() {
        val main = openMeTab(1003)
        // This changes the stored user in place after openMeTab, so only requests made from here
        // on see 600 flowers.
        Backend.store().user(1003)!!.addProperty("flower", 600)
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        // The exchange entry is shown only after the screen has applied the loaded user, so
        // waiting for it to be VISIBLE keeps the tap from running ahead of the load.
        waitUntil { withdrawal.findViewById<android.view.View>(R.id.jifen_change_bg)!!.visibility == android.view.View.VISIBLE }
        withdrawal.tap(R.id.jifen_change_bg)
        val exchange = follow(withdrawal, FlowerExchangeDiamondActivity::class.java)
        exchange.listItem(R.id.excharge_recyclerview, 1).tap()
        exchange.tap(R.id.agreement_checkbox)
        exchange.tap(R.id.btn_pay)
        // Worked numbers: 600 flowers drop to 100, so the second item costs 500 flowers, and the
        // stored diamond field must then read 5.
        waitUntil { exchange.text(R.id.bean) == "100" }
        assertEquals(5L, Backend.store().user(1003)!!["diamond"].asLong)
    }
}
