/*
 * Opens the noble page from the me tab and switches from the default 500-bean tier to the duke
 * tier at 3000 beans for 30 days. For 1001 the purchase sets noble_level 6, charges 3000 beans,
 * shows the renew layout and an end date 30 days from today. Stealth is then turned on, and the
 * daily prize adds beans and disables its button. For 1003 the purchase is refused with a toast
 * and the recharge dialog, leaving no noble level and the create layout in place.
 */
package com.landefen.vika.chat.modules.me.noble

import android.view.View
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.time.LocalDate
import com.landefen.vika.press
import com.landefen.vika.textOf

/** Noble membership from the me tab: open a tier, turn stealth on, collect the daily prize. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class NobleActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun dukePage(uid: Long): NobleActivity {
        openMeTab(uid).press(R.id.noble_receive)
        val noble = started<NobleActivity>()
        // Duke is pressed only after the default tier's price has loaded.
        waitUntil { noble.textOf(R.id.noble_create_text) == "500 beans for 30 days" }
        noble.press(R.id.noble_duke)
        waitUntil { noble.textOf(R.id.noble_create_text) == "3000 beans for 30 days" }
        return noble
    }

    @Test
    fun openingDukeThenStealthAndDailyPrize() {
        val noble = dukePage(1001)
        noble.press(R.id.noble_create)
        // The purchase asks for confirmation through an alert dialog first.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes)!!.press()
        waitUntil { noble.findViewById<View>(R.id.noble_renew_layout)!!.visibility == View.VISIBLE }
        assertEquals(noble.getString(R.string.noble_creat_tips), ShadowToast.getTextOfLatestToast())
        val user = Backend.store().user(1001)!!
        assertEquals(6, user["noble_level"].asInt)
        // 2000 beans are left after the 3000-bean price.
        assertEquals(2000L, user["bean"].asLong)
        // The end date is today plus the tier's 30 days, in LocalDate's printed form.
        assertEquals("Ends " + LocalDate.now().plusDays(30), noble.textOf(R.id.noble_end_text))

        noble.press(R.id.noble_hide)
        // The stealth button's tag turns "1" once the change is applied, matching stealth in
        // Backend.
        waitUntil { noble.findViewById<View>(R.id.noble_hide)!!.tag == "1" }
        assertEquals("1", user["stealth"].asString)

        noble.press(R.id.noble_award)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        // The daily prize adds 120 beans: 2000 + 120 = 2120.
        assertEquals(2120L, user["bean"].asLong)
        // The prize button ends disabled after collecting.
        waitUntil { !noble.findViewById<View>(R.id.noble_award)!!.isEnabled }
    }

    @Test
    fun tooFewBeansSendsToRecharge() {
        // User 1003 has too few beans for the 3000-bean tier.
        val noble = dukePage(1003)
        noble.press(R.id.noble_create)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes)!!.press()
        waitUntil { noble.supportFragmentManager.findFragmentByTag("RoomRechargeDialog") is RoomRechargeDialog }
        assertEquals("Not enough beans", ShadowToast.getTextOfLatestToast())
        // No noble_level field is written when the purchase is refused.
        assertFalse(Backend.store().user(1003)!!.has("noble_level"))
        assertTrue(noble.findViewById<View>(R.id.noble_create_layout)!!.visibility == View.VISIBLE)
    }
}
