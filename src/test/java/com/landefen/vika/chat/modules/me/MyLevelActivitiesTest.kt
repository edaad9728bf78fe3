/*
 * Opens each of the three level pages in turn and checks what the server's answer fills in on it.
 * The wealth and live pages start from buttons on the me tab. The contribution page needs a second
 * step through the invite screen, so its button is pressed on that screen rather than on the main
 * one. checkPage makes all the assertions for one page, and the test passes it that page's
 * expected level, percentage, right and table row.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.invite.InviteActivity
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

/**
 * The wealth and live level pages (from the me tab) and the contribution level page (from the invite
 * centre's level row) show the level, the progress to the next, its rights and the level table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyLevelActivitiesTest {

    @After
    fun stopApp() {
        // Koin's global context is stopped after every test so the next test's app start can start
        // it again; the MMKV shadow is reset too, so stored values do not carry over between
        // tests.
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The page is passed in already started, and every check reads a view by id from it or from
     * one of its two lists.
     */
    private fun checkPage(page: Activity, level: String, percent: String, right: String, row: String) {
        // Only the level text is waited for, so the progress text and both lists must be bound no
        // later than it; otherwise the checks after this line can fail on a page that is still
        // loading.
        waitUntil { page.textOf(R.id.item_level_text) == level }
        assertEquals(percent, page.textOf(R.id.item_progressbar_text))
        // The rights and the level table are separate RecyclerViews, and each is checked for one
        // expected string of its own.
        assertTrue(page.findViewById<RecyclerView>(R.id.recyclerview_power)!!.has(right))
        assertTrue(page.findViewById<RecyclerView>(R.id.recyclerview_exp)!!.has(row))
    }

    @Test
    fun eachLevelPageShowsMyLevelProgressRightsAndTable() {
        val main = openMeTab()
        main.press(R.id.level_title)
        // The expected strings are what the test backend serves for the signed-in user, so
        // changing that data means changing them here.
        checkPage(started<MyWealthLevelActivity>(), "LV.5", "40%", "Wealth badge", "5000 beans")
        main.press(R.id.live_level_title)
        checkPage(started<MyLiveLevelActivity>(), "LV.2", "75%", "Live badge", "8000 flowers")
        // The main activity stays alive behind the level pages, so its buttons can be pressed
        // directly again; the contribution page is reached only through the invite screen's level
        // row.
        main.press(R.id.invite_receive)
        started<InviteActivity>().press(R.id.contribution_level_title)
        checkPage(started<MyContributionLevelActivity>(), "LV.1", "10%", "Partner share", "10-49 invitees")
    }
}
