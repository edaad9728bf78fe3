/*
 * Opens the task screen from the me tab, finds the daily group on the visible task page and claims
 * one finished task. The lists are nested. The screen's fragments host pages, each a
 * TaskItemFragment whose list has a row per group, and the Today row holds its own inner list of
 * tasks. The claim is checked by the reward dialog, the user's beans, the stored task's claimed
 * flag and the row's new label.
 */
package com.landefen.vika.chat.modules.me

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.me.fragment.TaskItemFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row

/** Tasks from the me tab: claim a finished daily task's prize. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RateActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun claimingAFinishedTask() {
        openMeTab().press(R.id.task_receive)
        val rate = started<RateActivity>()
        // lateinit lets the wait's condition store the inner list once it exists, so the list can
        // be used after the wait.
        lateinit var today: RecyclerView
        waitUntil {
            val pages = rate.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TaskItemFragment>()
            // Only a page that is added and has a view is read, because pages not yet created have
            // no list; when there is none the condition is false and the wait goes on.
            val list = pages.firstOrNull { it.isAdded && it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.lrecyclerview)
            // The run block runs only when the Today row exists. Its last expression is the
            // condition, so the wait ends only once the inner list has the Sign in task.
            list != null && list.has("Today") && run { today = list.row("Today").findViewById(R.id.item_recyclerview)!!; today.has("Sign in") }
        }
        today.row("Sign in").press(R.id.item_progressbar)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        // 5020 is user 1001's balance once the task's prize has been added.
        assertEquals(5020L, Backend.store().user(1001)!!["bean"].asLong)
        // The first stored user task is taken as the one claimed, so the check relies on the Sign
        // in task being stored first.
        assertTrue(Backend.store().list("user_tasks").map { it.asJsonObject }.first()["claimed"].asBoolean)
        waitUntil { today.has("Claimed") }
    }
}
