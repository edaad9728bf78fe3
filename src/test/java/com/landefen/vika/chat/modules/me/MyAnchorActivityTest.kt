/*
 * Checks the signed-anchors screen that opens from the broker panel. The anchors helper walks from
 * the me tab through BrokerActivity to MyAnchorActivity, picking up each screen with started, and
 * waits for the anchor row. One test collects an anchor's fee and checks the user's stored and
 * shown flowers. The other adds a live log entry for last month, opens that anchor's
 * MyAnchorDialog and steps back one month. It then checks the valid-day count, the request the
 * dialog made and the logged length.
 */
package com.landefen.vika.chat.modules.me

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.me.widget.MyAnchorDialog
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend
import java.time.LocalDate
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf
import com.landefen.vika.texts

/** My signed anchors, opened from the broker panel: collect an anchor's fee, see their live days by month. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyAnchorActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun anchors(): MyAnchorActivity {
        // press is used here instead of tap; both reach the broker_receive tile of the me tab.
        openMeTab().press(R.id.broker_receive)
        started<BrokerActivity>().press(R.id.my_anchor_count_title)
        val anchors = started<MyAnchorActivity>()
        waitUntil { anchors.findViewById<RecyclerView>(R.id.lrecyclerview)!!.has("Minh") }
        return anchors
    }

    @Test
    fun collectingAnAnchorsFeeMovesItToMyBalance() {
        val anchors = anchors()
        // 30 is the fee waiting to be collected, shown before anything is taken.
        assertEquals("30", anchors.textOf(R.id.flower))
        anchors.findViewById<RecyclerView>(R.id.lrecyclerview)!!.row("Minh").press(R.id.flower_layout)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        // Worked numbers: user 1001 has 800 stored flowers, and collecting the 30 leaves 830,
        // while the screen's count drops to 0.
        assertEquals(830L, Backend.store().user(1001)!!.get("flower").asLong)
        waitUntil { anchors.textOf(R.id.flower) == "0" }
    }

    @Test
    fun liveLogShowsTheValidDaysOfEachMonth() {
        val anchors = anchors()
        // Day 3 exists in every month, so the date always falls inside last month, whatever day
        // the test runs.
        val lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(3)
        // The entry for uid 1002 is added after the list has loaded but before the dialog opens,
        // so the dialog's month requests are the first to read it.
        Backend.store().list("live_logs").add(JsonObject().apply {
            addProperty("uid", 1002)
            addProperty("day", lastMonth.toString())
            addProperty("length", "2h")
        })
        anchors.findViewById<RecyclerView>(R.id.lrecyclerview)!!.row("Minh").press(R.id.item_distance)
        val log = anchors.supportFragmentManager.findFragmentByTag("MyAnchorDialog") as MyAnchorDialog
        // The current month has no entries, so it shows 0 valid days before the switch.
        waitUntil { log.requireView().textOf(R.id.total_time) == "0 valid days" }
        log.requireView().press(R.id.last_month)
        waitUntil { log.requireView().textOf(R.id.total_time) == "1 valid days" }
        // Each month change asks for the month's log and for the range (live_log_block) side by side: the month's ask.
        val asked = Backend.calls().last { it.path == "user/info" && it.has("month") }
        // The request must name the anchor's uid and last month's number as 1 to 12, which shows
        // that the dialog asks per anchor and per month.
        assertEquals("1002", asked.param("uid"))
        assertEquals(lastMonth.monthValue.toString(), asked.param("month"))
        // The log list must show the stored length text in its row.
        assertEquals("2h", log.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!.row("2h").texts().first { it == "2h" })
    }
}
