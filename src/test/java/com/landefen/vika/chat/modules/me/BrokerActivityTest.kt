/*
 * Opens the broker panel from the me tab and checks its guild figures, then collects the flowers
 * twice. The first press shows a ReceiveRewardDialog, sets the user's stored balance to 920 and
 * drops the panel count to 0. The second press finds nothing left, shows a toast and leaves the
 * balance unchanged. panel() waits for the flower count so every assertion reads loaded data.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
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
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.press
import com.landefen.vika.textOf

/** The broker panel, opened from the me tab, shows the guild and collects its flowers. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BrokerActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun panel(): BrokerActivity {
        openMeTab().press(R.id.broker_receive)
        val broker = started<BrokerActivity>()
        // flower_text reaching 120 shows the panel has loaded, so the other fields are read only
        // after this wait.
        waitUntil { broker.textOf(R.id.flower_text) == "120" }
        return broker
    }

    @Test
    fun collectingFlowersMovesThemToMyBalanceAndShowsThePrize() {
        val broker = panel()
        // These three texts come from the same load: progress as a percentage with one decimal,
        // one anchor, three signed members.
        assertEquals("37.8%", broker.textOf(R.id.level_progress_text))
        assertEquals("1", broker.textOf(R.id.my_anchor_count_text))
        assertEquals("3", broker.textOf(R.id.my_anchor_sign_member_text))
        broker.press(R.id.flower_btn)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The user's flower balance is read from the Backend store right after the reward dialog
        // opens, so the collect has already been stored by then.
        assertEquals(920L, Backend.store().user(1001)!!.get("flower").asLong)
        // The panel shows 0 once the collected flowers are gone from it.
        waitUntil { broker.textOf(R.id.flower_text) == "0" }

        broker.press(R.id.flower_btn)
        // A second collect with a count of 0 is turned down with this toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "No flowers to collect" }
        // Still 920: the empty collect added nothing to the user's balance.
        assertEquals(920L, Backend.store().user(1001)!!.get("flower").asLong)
    }
}
