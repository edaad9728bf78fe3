/*
 * Binds a custom withdrawal way for user 1001, starting from the way's row, which opens the custom
 * form. An empty submit is refused with the please-input toast. After an account is typed, the
 * submit closes the form. Backend's tx_info entry for 1001 must then hold the typed account under
 * the way's key.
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

/** A custom way (PayPal) needs its account typed, then is bound. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class WithdrawalCustomActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun customWayNeedsItsAccount() {
        val main = openMeTab()
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        ways.row("PayPal").findViewById<android.view.View>(R.id.btn)!!.tap()
        val custom = follow(ways, WithdrawalCustomActivity::class.java)
        custom.tap(R.id.submit)
        // The toast is read with no wait, so the empty submit is refused by the tap itself.
        assertEquals(custom.getString(R.string.toast_please_input), lastToast())
        custom.findViewById<EditText>(R.id.edit_account)!!.setText("lan@example.com")
        custom.tap(R.id.submit)
        // The form finishing marks the bind reply, so Backend is read only after this wait.
        waitUntil { custom.isFinishing }
        assertEquals("lan@example.com", Backend.store().map("tx_info")["1001"].asJsonObject["paypal"].asString)
    }
}
