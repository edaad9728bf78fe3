/*
 * Drives the recharge screen from the me tab in two ways. Each starts from openRecharge, which
 * sets one value in the backend's me_panel map before the recharge button is tapped. The first
 * test picks the second package for oneself and passes an agreement dialog. The second opens
 * recharging for others, types another user's ID and picks the first package for them. Both read
 * the order created in plus_orders and check that the balances did not change.
 */
package com.landefen.vika.chat.modules.me

import android.widget.EditText
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.RechargeFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/**
 * A recharge for oneself asks for the agreement first, one for another user goes to the ID typed;
 * each opens an order that stays unpaid (no payment service pays it), so no balance moves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RechargeActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The recharge screen from the me tab, with the stand-in's panel [setting] at [value]. */
    private fun openRecharge(setting: String, value: String): RechargeActivity {
        val main = openMeTab()
        // The map is changed before the tap, so the value is already in the store when the
        // recharge screen makes its own request.
        Backend.store().map("me_panel").addProperty(setting, value)
        main.tap(R.id.bean_recharge)
        return follow(main, RechargeActivity::class.java)
    }

    @Test
    fun ownRechargeAsksForAgreementThenOpensUnpaidOrder() {
        val recharge = openRecharge("plus_agree", "0")
        // Waiting for the balance of 5000 shows that the screen's data arrived before a package is
        // picked.
        waitUntil { recharge.text(R.id.bean) == "5000" }
        // Item 1 is the second package, and the order below is for 300 beans.
        recharge.listItem(R.id.excharge_recyclerview, 1).tap()
        recharge.tap(R.id.btn_pay)
        // Paying first shows a dialog whose content is the agreement text; confirmPopup then
        // accepts it, and only after that is an order waited for.
        assertEquals(recharge.getString(R.string.pay_agreement_line_toast), org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<TextView>(R.id.content)!!.text.toString())
        confirmPopup()
        waitUntil { Backend.store().list("plus_orders").size() == 1 }
        val order = Backend.store().list("plus_orders")[0].asJsonObject
        assertEquals(1001L, order["to_uid"].asLong)
        assertEquals(300L, order["bean"].asLong)
        // The order stays open and user 1001 still has 5000 beans, so opening an order moves no
        // balance.
        assertEquals("open", order["state"].asString)
        assertEquals(5000L, Backend.store().user(1001)!!["bean"].asLong)
    }

    @Test
    fun rechargeForAnotherGoesToTheIdTyped() {
        val recharge = openRecharge("show_to_plus", "1")
        // The recharge-other button becomes visible only after the panel answer arrives, so it is
        // waited for before the tap.
        waitUntil { recharge.findViewById<android.view.View>(R.id.recharge_other)!!.visibility == android.view.View.VISIBLE }
        recharge.tap(R.id.recharge_other)
        val page = recharge.supportFragmentManager.fragments.first { it is RechargeFragment }
        // The ID form and, later, the other user's page are child fragments of the recharge page,
        // found by their tags.
        val fav = page.childFragmentManager.findFragmentByTag("RechargeFavFragment")!!.requireView()
        // With the ID field empty, the tap shows the hint toast and the same form is used again
        // below.
        fav.findViewById<android.view.View>(R.id.recharge_uid_btn)!!.tap()
        assertEquals(recharge.getString(R.string.hint_id), lastToast())
        fav.findViewById<EditText>(R.id.edit_recharge_uid)!!.setText("1002")
        fav.findViewById<android.view.View>(R.id.recharge_uid_btn)!!.tap()
        val other = page.childFragmentManager.findFragmentByTag("RechargeOtherFragment")!!.requireView()
        // The nickname Minh shows that ID 1002 was looked up before a package is chosen.
        waitUntil { other.findViewById<TextView>(R.id.nickname)!!.text.toString() == "Minh" }
        listItem(other, R.id.excharge_recyclerview, 0).tap()
        other.findViewById<android.view.View>(R.id.btn_pay)!!.tap()
        waitUntil { Backend.store().list("plus_orders").size() == 1 }
        val order = Backend.store().list("plus_orders")[0].asJsonObject
        assertEquals(1002L, order["to_uid"].asLong)
        // Item 0 is the 60-bean package; user 1002 still has 200 beans because the order is not
        // paid.
        assertEquals(60L, order["bean"].asLong)
        assertEquals(200L, Backend.store().user(1002)!!["bean"].asLong)
    }
}
