/*
 * Robolectric tests that walk from the Me tab to the recharge screen and then, by tapping the
 * balance, to the coin record, and check rows on its spending and income tabs. Each test waits for
 * the balance to read 5000 before tapping it, since that value arrives from the backend. Entries
 * added to the backend's wallet_log list before navigating are what the record screens later
 * fetch. After each test, Koin is stopped and the MMKV shadow is reset so no state carries into
 * the next one.
 */
package com.landefen.vika.chat.modules.me

import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.has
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

/** The coin record, opened from the balance on the recharge screen, lists what was spent and, on its other tab, what came in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BeanDetailActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun coinRecordListsSpending() {
        val main = openMeTab()
        main.tap(R.id.bean_recharge)
        val recharge = follow(main, RechargeActivity::class.java)
        waitUntil { recharge.text(R.id.bean) == "5000" }
        recharge.tap(R.id.bean)
        val record = follow(recharge, BeanDetailActivity::class.java)
        // The amount is looked up inside the row found by its reason, so the -60 must sit in the
        // same row as the text, not just somewhere on screen.
        val row = record.row("Gift to Minh")
        assertEquals("-60", row.withText("-60")!!.text.toString())
    }

    @Test
    fun theIncomeTabListsWhatCameIn() {
        val main = openMeTab()
        // Added before the record opens, so the first fetch of the income tab already includes
        // this "bean" entry with its positive change.
        Backend.store().list("wallet_log").add(JsonParser.parseString(
            """{"uid": 1001, "kind": "bean", "change_text": "+100", "num": "100", "has_text": "5060", "created_at_text": "now",
               "custom_text": {"text": "Recharge", "custom": []}}"""))
        main.tap(R.id.bean_recharge)
        val recharge = follow(main, RechargeActivity::class.java)
        waitUntil { recharge.text(R.id.bean) == "5000" }
        recharge.tap(R.id.bean)
        val record = follow(recharge, BeanDetailActivity::class.java)
        record.tap(R.id.get_detail_btn)
        val pager = record.findViewById<ViewPager>(R.id.viewpager)!!
        // Tapping get_detail_btn moves the pager to its second page, index 1, where the income
        // list is.
        assertEquals(1, pager.currentItem)
        // getItem(1) gives the fragment for that page, and single() throws unless exactly one list
        // is found in its view.
        val income = lists((pager.adapter as IndexFragmentStatePagerAdapter).getItem(1).requireView()).single()
        waitUntil { income.has("Recharge") }
    }
}
