/*
 * Covers buying coins from an agent and withdrawing through one. Both start at the agent list
 * reached from recharge. openAgentRow goes from the me tab through RechargeActivity, picking the
 * third payment type and the first amount, and returns the list together with agent 1003's row.
 * Each test opens a dialog from that row, picks an option and confirms in the dialog's child
 * fragment manager. It then waits until a chat with 1003 starts and checks the orders and messages
 * the Backend stored.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.row

/**
 * Paying by agent opens the agents who take orders; buying coins from one, or withdrawing
 * through one, sends the order to the agent's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AgentRechargeActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Recharge from the me tab, paid by agent (the third way to pay): the agent list, at agent Thu's row. */
    private fun openAgentRow(): Pair<AgentRechargeActivity, android.view.View> {
        val main = openMeTab()
        main.tap(R.id.bean_recharge)
        val recharge = follow(main, RechargeActivity::class.java)
        recharge.listItem(R.id.type_recyclerview, 2).tap()
        // The first amount is only looked up, not tapped, so the default selection stands.
        recharge.listItem(R.id.excharge_recyclerview, 0)
        recharge.tap(R.id.btn_pay)
        val agents = follow(recharge, AgentRechargeActivity::class.java)
        return agents to agents.row("Thu")
    }

    private fun chatOpenedWith(uid: Long): Boolean {
        // Returns false until something has been started. Otherwise the started Intent must target
        // ChatViewActivity and carry the agent's uid under "uid"; a missing extra reads as 0 and
        // never matches.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        return next.component?.className == ChatViewActivity::class.java.name && next.getLongExtra("uid", 0) == uid
    }

    @Test
    fun coinsFromAnAgentGoToTheAgentsChat() {
        val (agents, thu) = openAgentRow()
        thu.findViewById<android.view.View>(R.id.item_recharge)!!.tap()
        val dialog = dialogShown(agents.supportFragmentManager, "ChatRechargeDialog")
        // Item 1 of the dialog's list is the amount that later shows as 300 coins, both in the
        // order and in the chat message.
        listItem(dialog, R.id.recyclerview, 1).tap()
        dialog.findViewById<android.view.View>(R.id.btn_pay)!!.tap()
        val fragment = agents.supportFragmentManager.findFragmentByTag("ChatRechargeDialog")!!
        // The confirm dialog belongs to the recharge dialog's child fragment manager, not to the
        // activity's.
        confirmDialog(fragment.childFragmentManager)
        waitUntil { chatOpenedWith(1003) }
        assertEquals(agents.getString(R.string.toast_has_been_sent), lastToast())
        val order = Backend.store().list("agent_plus_orders")[0].asJsonObject
        assertEquals(300L, order["bean"].asLong)
        assertEquals(1003L, order["agent_id"].asLong)
        // The first stored message is the order's text that was sent to the agent's chat.
        assertEquals("Recharge 300 coins", Backend.store().list("messages")[0].asJsonObject["data"].asJsonObject["content"].asString)
    }

    @Test
    fun withdrawalThroughAnAgentGoesToTheAgentsChat() {
        val (agents, thu) = openAgentRow()
        thu.findViewById<android.view.View>(R.id.item_withdrawal)!!.tap()
        val dialog = dialogShown(agents.supportFragmentManager, "ChatWithdrawalDialog")
        // The first payment method is picked by its background view, which is the part of the row
        // that takes the tap.
        listItem(dialog, R.id.pay_recyclerview, 0).findViewById<android.view.View>(R.id.item_bg)!!.tap()
        dialog.findViewById<android.view.View>(R.id.withdraw_cash)!!.tap()
        val fragment = agents.supportFragmentManager.findFragmentByTag("ChatWithdrawalDialog")!!
        confirmDialog(fragment.childFragmentManager)
        waitUntil { chatOpenedWith(1003) }
        val order = Backend.store().list("tx_orders").last().asJsonObject
        assertEquals(1003L, order["agent_id"].asLong)
        // The user's flower balance after the withdrawal must be 300.
        assertEquals(300L, Backend.store().user(1001)!!["flower"].asLong)
    }
}
