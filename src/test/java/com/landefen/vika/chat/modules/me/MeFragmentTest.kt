/*
 * Checks what the me tab shows for users 1001 and 1002, and which activity each tile starts. Under
 * Robolectric a started activity is not launched; its intent is queued on the starting activity's
 * shadow. Each nextStartedActivity call takes one intent off that queue, so each tap must be
 * followed by its own check, in the same order.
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The me tab shows the stand-in's user and its tiles open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MeFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun dashboardShowsUserAndOpensScreens() {
        val main = openMeTab(1001)
        assertEquals("ID: 1001", main.text(R.id.user_id))
        // The stored coin count is shown with a thousands separator.
        assertEquals("5,000", main.text(R.id.bean))
        assertEquals("800", main.text(R.id.flower))
        assertEquals("120", main.text(R.id.diamond_text))
        // The bound state decides the target of the same tile: has_bind here leads to
        // PhoneModifyBandActivity, while no_bind for user 1002 leads to PhoneBandActivity.
        assertEquals(main.getString(R.string.has_bind), main.text(R.id.bind_phone_receive))
        main.tap(R.id.bean_recharge)
        assertEquals(RechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.tap(R.id.bind_phone_receive)
        assertEquals(PhoneModifyBandActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun unboundPhoneOpensBinding() {
        val main = openMeTab(1002)
        assertEquals(main.getString(R.string.no_bind), main.text(R.id.bind_phone_receive))
        main.tap(R.id.bind_phone_receive)
        assertEquals(PhoneBandActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
