/*
 * Checks the broker level page that opens from the broker panel. It reaches the page through
 * started<BrokerActivity> and started<MyBrokerLevelActivity>. It then waits for the current level
 * to show before reading the next level, the progress, the rights list and the level table.
 */
package com.landefen.vika.chat.modules.me

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.textOf

/** The broker's level page, opened from the broker panel: level, progress, rights and the level table. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyBrokerLevelActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun showsMyLevelItsRightsAndTheLevels() {
        openMeTab().press(R.id.broker_receive)
        started<BrokerActivity>().press(R.id.broker_level_title)
        val level = started<MyBrokerLevelActivity>()
        // The current level text is the only wait, so it must be the last value the page fills in;
        // the checks below assume everything else has loaded.
        waitUntil { level.textOf(R.id.item_level_text) == "LV.3" }
        assertEquals("LV.4", level.textOf(R.id.item_level_next_text))
        // Progress toward the next level is shown as a whole percent.
        assertEquals("37%", level.textOf(R.id.item_progressbar_text))
        assertTrue(level.findViewById<RecyclerView>(R.id.recyclerview_power)!!.has("Fee rate"))
        // The level table must hold the rate text for some level.
        assertTrue(level.findViewById<RecyclerView>(R.id.recyclerview_exp)!!.has("0.85%"))
    }
}
