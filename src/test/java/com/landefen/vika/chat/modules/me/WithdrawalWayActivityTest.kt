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
import org.robolectric.annotation.Config
import android.widget.TextView

/** Me job 25: the ways to withdraw show what is bound; an unbound bank opens the bank form. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class WithdrawalWayActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun waysShowWhatIsBoundAndOpenTheirForms() {
        val main = openMeTab()
        main.tap(R.id.withdrawal_receive)
        val ways = follow(main, WithdrawalWayActivity::class.java)
        assertEquals(ways.getString(R.string.change_bind), ways.row("USDT").findViewById<TextView>(R.id.btn)!!.text.toString())
        val bank = ways.row("Bank").findViewById<TextView>(R.id.btn)!!
        assertEquals(ways.getString(R.string.go_bind), bank.text.toString())
        bank.tap()
        follow(ways, BankActivity::class.java)
    }
}
