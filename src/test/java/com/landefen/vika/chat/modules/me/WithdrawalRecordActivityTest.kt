/*
 * Walks from the me tab through withdrawal, flower detail and the withdrawal records of user 1001,
 * then confirms receipt of the record shown as Paid. The confirm dialog sits in the first
 * fragment's child manager. After it is accepted, a row must read Done and Backend's order with id
 * 1 must have state "1".
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.row

/** A withdrawal that the agent has paid is confirmed as received from its record. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class WithdrawalRecordActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun paidWithdrawalIsConfirmedReceived() {
        val main = openMeTab()
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.tap(R.id.detail)
        val detail = follow(withdrawal, FlowerDetailActivity::class.java)
        detail.tap(R.id.record)
        val records = follow(detail, WithdrawalRecordActivity::class.java)
        // row finds the record by its shown text, so the order in the Paid state is the one
        // confirmed.
        val row = records.row("Paid")
        row.findViewById<android.view.View>(R.id.item_confirm)!!.tap()
        // The confirm dialog belongs to the records screen's first fragment, not to the activity's
        // own manager.
        confirmRoomDialog(records.supportFragmentManager.fragments[0].childFragmentManager)
        // Looking up the Done row checks that the list refreshed after confirming.
        records.row("Done")
        assertEquals("1", Backend.store().find("tx_orders", "id", 1)!!["state"].asString)
    }
}
