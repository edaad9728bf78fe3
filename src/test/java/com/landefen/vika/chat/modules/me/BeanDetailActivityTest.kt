/*
 * Opens the recharge screen from the me tab, waits until the bean balance reads 5000, then taps
 * that balance to open the coin record and checks that a gift entry shows -60. The balance tap
 * comes only after the wait, so the record is opened from a loaded screen. The gift entry is
 * looked up by its title, and its amount by the exact text.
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
import com.landefen.vika.row

/** The coin record, opened from the balance on the recharge screen, lists what was spent. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BeanDetailActivityTest {

    @After
    fun stopApp() {
        // Stops Koin and resets MMKV so no state leaks into other test classes.
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun coinRecordListsSpending() {
        val main = openMeTab()
        main.tap(R.id.bean_recharge)
        val recharge = follow(main, RechargeActivity::class.java)
        // 5000 is the balance for user 1001 that the recharge screen must show before the balance
        // is tapped.
        waitUntil { recharge.text(R.id.bean) == "5000" }
        recharge.tap(R.id.bean)
        val record = follow(recharge, BeanDetailActivity::class.java)
        val row = record.row("Gift to Minh")
        // The spent amount is shown with its minus sign, so a gift of 60 reads "-60".
        assertEquals("-60", row.withText("-60")!!.text.toString())
    }
}
