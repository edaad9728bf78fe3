/*
 * Drives the rank tab of MainActivity under Robolectric and checks three things: claiming a board
 * prize, opening a board's full ranking, and opening an author's homepage from the events tab. The
 * private extensions build on each other in this order: the rank fragment is found by its tab tag,
 * then the single board fragment's list, then the Wealth row's nested list. Board data arrives
 * asynchronously, so every read waits first. Results are read back from the Backend store and from
 * Robolectric's records of dialogs and started activities.
 */
package com.landefen.vika.chat.modules.rank

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.startOnRank
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.chat.modules.rank.activity.RankAllActivity
import com.landefen.vika.chat.modules.rank.fragment.EventFragment
import com.landefen.vika.chat.modules.rank.fragment.RankFragment
import com.landefen.vika.chat.modules.rank.fragment.RankItemFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/** The rank tab's boards and claiming my prize, a board's full ranking, and the events list. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RankFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The hard cast throws if no fragment is registered under TAB_RANK.
     */
    private fun MainActivity.rank() = supportFragmentManager.findFragmentByTag(MainActivity.TAB_RANK) as RankFragment

    private fun MainActivity.boards(): RecyclerView =
        rank().childFragmentManager.fragments.filterIsInstance<RankItemFragment>().single().requireView().findViewById(R.id.lrecyclerview)!!

    private fun MainActivity.wealth(): RecyclerView {
        // Waits until the Wealth board's row exists before reading the nested list inside that
        // row.
        waitUntil { boards().has("Wealth") }
        return boards().row("Wealth").findViewById(R.id.item_rank_recyclerview)!!
    }

    @Test
    fun claimingMyPrizeOnABoard() {
        val main = startOnRank()
        val top = main.wealth()
        // The prize button offers 200 beans; the claim should raise user 1001 from 5000 to 5200.
        waitUntil { top.has("Claim 200 beans") }
        top.row("Lan").press(R.id.item_btn)
        // The reward dialog appearing marks the claim's response as handled.
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        assertEquals(5200L, Backend.store().user(1001)!!["bean"].asLong)
        // The nested list is looked up again instead of reusing top, so the check reads the list
        // that the row holds after it refreshes.
        waitUntil { main.wealth().has("Claimed") }
    }

    @Test
    fun aBoardsFullRankingWithMyOwnPlace() {
        val main = startOnRank()
        // This call is made only for its wait on the Wealth row.
        main.wealth()
        main.boards().row("Wealth").press(R.id.item_rank_all_view)
        val all = started<RankAllActivity>()
        val list = all.findViewById<RecyclerView>(R.id.fragment_ranking_recyclerview)!!
        waitUntil { list.has("Thu") }
        assertEquals("Wealth", all.textOf(R.id.rank_all_title))
        // Only the direct children of the fragment's root are scanned for item_rank, and single()
        // requires exactly one of them; its text "2" is the user's own place on the board.
        val mine = (all.supportFragmentManager.findFragmentById(R.id.rank_all_fragment)!!.requireView() as android.view.ViewGroup)
            .let { root -> (0 until root.childCount).map { root.getChildAt(it) } }.single { it.id == R.id.item_rank } as TextView
        assertEquals("2", mine.text.toString())
        assertEquals("Rules", all.textOf(R.id.rank_all_rule))
    }

    @Test
    fun eventsOpenTheirAuthorsHomepage() {
        // The stand-in's start page says show_event 0 unless the user's record says otherwise (StartApi).
        val main = startOnRank { Backend.store().user(1001)!!.addProperty("show_event", 1) }
        // The events tab is taken to be the last child of the tab strip.
        main.rank().requireView().findViewById<android.view.ViewGroup>(R.id.fragement_tab)!!.let { it.getChildAt(it.childCount - 1) }.press()
        val events = main.rank().childFragmentManager.fragments.filterIsInstance<EventFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { events.has("Minh opened a Duke noble") }
        events.row("Minh opened a Duke noble").press()
        // nextStartedActivity hands back the intent that the row's click started, without running
        // the activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing uid extra fail the check instead of passing by
        // accident.
        assertEquals(1002L, next.getLongExtra("uid", 0))
    }
}
