/*
 * Robolectric tests for the flower record, reached from the Me tab through the withdrawal screen's
 * detail button. They check three things: a seeded incoming gift row with its +300, a newly added
 * entry whose reason contains brackets, and that get_detail_btn moves the pager to the income tab,
 * which lists the same gift. Teardown stops Koin and resets the MMKV shadow after each test.
 */
package com.landefen.vika.chat.modules.me

import androidx.viewpager.widget.ViewPager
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

/** The flower record, opened from the withdrawal screen, lists what came in and went out. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FlowerDetailActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun flowerRecordListsMoves() {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.tap(R.id.detail)
        val record = follow(withdrawal, FlowerDetailActivity::class.java)
        val row = record.row("Gift from Thu")
        // The amount is matched within the gift's own row, so reason and amount must be shown
        // together.
        assertEquals("+300", row.withText("+300")!!.text.toString())
    }

    @Test
    fun aMoveWhoseReasonHasBracketsIsListed() {
        val main = openMeTab()
        // A reason with parentheses checks that such text reaches its row unchanged; this "flower"
        // entry with a -200 change is added before the record opens.
        Backend.store().list("wallet_log").add(com.google.gson.JsonParser.parseString(
            """{"uid": 1001, "kind": "flower", "change_text": "-200", "num": "-200", "has_text": "600", "created_at_text": "now",
               "custom_text": {"text": "Withdrawal (USDT)", "custom": []}}"""))
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.tap(R.id.detail)
        val record = follow(withdrawal, FlowerDetailActivity::class.java)
        // The -200 is looked up inside the row found by the bracketed reason, so both must render
        // in the same row.
        assertEquals("-200", record.row("Withdrawal (USDT)").withText("-200")!!.text.toString())
    }

    @Test
    fun theIncomeTabListsWhatCameIn() {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.tap(R.id.detail)
        val record = follow(withdrawal, FlowerDetailActivity::class.java)
        record.tap(R.id.get_detail_btn)
        val pager = record.findViewById<ViewPager>(R.id.viewpager)!!
        // Index 1 is the pager's second page, which holds the income list.
        assertEquals(1, pager.currentItem)
        val income = lists((pager.adapter as IndexFragmentStatePagerAdapter).getItem(1).requireView()).single()
        // The gift checked in the first test is incoming, so it must also be listed on the income
        // tab.
        waitUntil { income.has("Gift from Thu") }
    }
}
