/*
 * Binds a TRC20 address for user 1002, starting from the withdrawal ways list, where the USDT
 * row's button opens the USDT form. Submitting before the warning box is ticked must only show the
 * refusal toast. After the tick the same submit closes the form, and Backend's tx_info entry for
 * 1002 must hold the typed address under trc20.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.EditText
import server.Backend
import com.landefen.vika.row

/** A USDT address is bound only with its warning ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class UsdtActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun addressIsBoundOnceWarningIsTicked() {
        val main = openMeTab(1002)
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        // row finds the way's line by its shown text; its btn opens the form that follow takes
        // next.
        ways.row("USDT").findViewById<android.view.View>(R.id.btn)!!.tap()
        val usdt = follow(ways, UsdtActivity::class.java)
        usdt.findViewById<EditText>(R.id.edit_account)!!.setText("TNPeeaaFB7K9cmo4uQpcU32zGK8G1NYqeL")
        usdt.tap(R.id.submit)
        // No wait is used: the refusal toast is already shown when the tap returns.
        assertEquals(usdt.getString(R.string.toast_no_trc20_no_bind), lastToast())
        // Ticking the warning is the only change between the refused submit and the accepted one.
        usdt.tap(R.id.check)
        usdt.tap(R.id.submit)
        // The form finishing marks that the bind reply came back, so Backend is read only after
        // this wait.
        waitUntil { usdt.isFinishing }
        assertEquals("TNPeeaaFB7K9cmo4uQpcU32zGK8G1NYqeL", Backend.store().map("tx_info")["1002"].asJsonObject["trc20"].asString)
    }
}
