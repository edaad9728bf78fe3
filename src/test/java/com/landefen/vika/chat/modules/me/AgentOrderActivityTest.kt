/*
 * Follows an agent's path from the me tab to the order list and opens the payment details of one
 * withdrawal. The order row is found by its formatted id, R.string.order_id with "TX0001", so the
 * test depends on that order being in the seeded data. The payment dialog is a child of
 * AgentOrderFragment's fragment manager, which is why it is looked up there and not on the
 * activity.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.TextView
import org.junit.Assert.assertTrue
import com.landefen.vika.chat.modules.me.fragment.AgentOrderFragment
import com.landefen.vika.row

/** The agent sees the withdrawals users placed with it, and where to pay each. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AgentOrderActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun ordersShowWhereToPay() {
        val main = openMeTab(1003)
        // The entry is tapped only once it is visible; before that the tap would land on a hidden
        // view.
        waitUntil { main.findViewById<android.view.View>(R.id.agent_receive)!!.visibility == android.view.View.VISIBLE }
        main.tap(R.id.agent_receive)
        val agent = follow(main, AgentActivity::class.java)
        agent.tap(R.id.order_title)
        val orders = follow(agent, AgentOrderActivity::class.java)
        orders.row(orders.getString(R.string.order_id, "TX0001")).findViewById<android.view.View>(R.id.item_btn)!!.tap()
        val info = dialogShown(orders.supportFragmentManager.fragments.first { it is AgentOrderFragment }.childFragmentManager, "PaymentInfoDialog")
        // The user line has to begin with the placing user's nickname followed by an opening
        // parenthesis.
        assertTrue(info.findViewById<TextView>(R.id.user_info)!!.text.startsWith("Lan("))
        // waitFor retries, since this text may arrive after the dialog is already shown.
        waitFor { info.withText("TNPeeaaFB7K9cmo4uQpcU32zGK8G1NYqeL") }
    }
}
