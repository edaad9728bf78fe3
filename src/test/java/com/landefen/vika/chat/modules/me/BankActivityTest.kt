/*
 * Goes from the me tab to the withdrawal ways list, opens the bank form from the bank row's
 * button, fills every field and submits. It then checks that the account is saved under tx_info
 * for user 1001 in the Backend store and that the ways screen relabels the row's button to
 * change_bind. Each step waits on a request, the activity finishing or a label instead of a fixed
 * delay.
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
import android.widget.TextView
import server.Backend
import com.landefen.vika.row

/** A bank account filled in is saved to the stand-in and shows as bound. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BankActivityTest {

    @After
    fun stopApp() {
        // Stops the global Koin context and clears MMKV so the next test starts from a fresh app.
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun bankAccountIsSavedAndShownBound() {
        val main = openMeTab()
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        // Only the btn view inside the bank row is tapped; that is what starts BankActivity.
        ways.row("Bank").findViewById<android.view.View>(R.id.btn)!!.tap()
        val bank = follow(ways, BankActivity::class.java)
        // Other screens may ask for user info after it, so any such call counts.
        waitUntil { Backend.calls().any { it.path == "user/info" && it.param("keys") == "tx_info" } }
        bank.findViewById<EditText>(R.id.edit_receive_bank)!!.setText("Vietcombank")
        bank.findViewById<EditText>(R.id.edit_payee_account)!!.setText("0071000123456")
        bank.findViewById<EditText>(R.id.edit_payee_name)!!.setText("Lan")
        bank.findViewById<EditText>(R.id.edit_receive_bank_code)!!.setText("BFTVVNVX")
        bank.findViewById<EditText>(R.id.edit_payee_address)!!.setText("Hanoi")
        bank.tap(R.id.submit)
        // isFinishing turning true shows the save went through and the form closed itself.
        waitUntil { bank.isFinishing }
        // tx_info is a map keyed by the uid as the string "1001", and each value is the saved
        // account object.
        val info = Backend.store().map("tx_info")["1001"].asJsonObject
        assertEquals("0071000123456", info["bank_id"].asString)
        assertEquals("Vietcombank", info["bank_name"].asString)
        // The label check runs on the ways screen, so that screen must reload the account after
        // the form closes before the button reads change_bind.
        waitUntil { ways.row("Bank").findViewById<TextView>(R.id.btn)!!.text.toString() == ways.getString(R.string.change_bind) }
    }
}
