/*
 * Robolectric tests for the diamond screen reached from the Me tab. The first test exchanges
 * diamonds for flowers and checks the screen, the toast, the backend store and the diamond record.
 * The second fills the record with 30 entries and scrolls to the end to check that loading more
 * adds no repeated rows. Both wait for the balance of 120 before acting, and teardown stops Koin
 * and resets the MMKV shadow.
 */
package com.landefen.vika.chat.modules.me

import android.view.View
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitForScreen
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

/** Diamonds exchanged for flowers leave the store and the screen with the new count, and show in the diamond record, each once. */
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
        waitUntil { diamonds.text(R.id.diamond) == "120" }
        // The first exchange option is picked and exchange_bg submits it; the balance falling from
        // 120 to 110 shows that this option costs 10 diamonds.
        diamonds.listItem(R.id.excharge_recyclerview, 0).tap()
        diamonds.tap(R.id.exchange_bg)
        waitUntil { diamonds.text(R.id.diamond) == "110" }
        assertEquals(diamonds.getString(R.string.toast_successful_exchange), lastToast())
        // The exchange is checked on the backend's side too: user 1001's flower count in the store
        // must now be 1800.
        assertEquals(1800L, Backend.store().user(1001)!!["flower"].asLong)
        diamonds.tap(R.id.diamond)
        follow(diamonds, DiamondDetailActivity::class.java).row("Exchanged for flowers")
    }

    @Test
    fun scrollingToTheEndOfTheDiamondRecordListsNoMoveTwice() {
        val main = openMeTab()
        // Thirty entries, Move 0 through Move 29, are queued before the screen opens so that its
        // first load can include them.
        repeat(30) {
            Backend.store().list("wallet_log").add(JsonParser.parseString(
                """{"uid": 1001, "kind": "diamond", "change_text": "-1", "num": "-1", "has_text": "120", "created_at_text": "now",
                   "custom_text": {"text": "Move $it", "custom": []}}"""))
        }
        main.tap(R.id.diamond_receive)
        val diamonds = follow(main, DiamondActivity::class.java)
        waitUntil { diamonds.text(R.id.diamond) == "120" }
        diamonds.tap(R.id.diamond)
        val record = follow(diamonds, DiamondDetailActivity::class.java)
        // Finding the row for Move 29 first makes sure the first page has arrived before the item
        // count is read.
        record.row("Move 29")
        val list = lists(record.window.decorView).single()
        val shown = list.adapter!!.itemCount
        list.smoothScrollToPosition(shown - 1)
        // Scrolling to the last item makes the list ask for more; a second diamond_list call shows
        // that request reached the backend.
        waitForScreen { Backend.calls().count { it.param("keys") == "diamond_list" } == 2 }
        waitForScreen { (list.adapter as LRecyclerViewAdapter).footerView.visibility == View.GONE }
        // Once the footer is gone, the load has finished, so an unchanged item count means the
        // second page added nothing already shown.
        assertEquals(shown, list.adapter!!.itemCount)
    }
}
