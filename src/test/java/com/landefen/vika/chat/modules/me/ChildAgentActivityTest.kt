/*
 * Logs in as user 1003 with 500 diamonds, opens the agent screen and then the child agents, and
 * sends diamonds to user 1002 through TransferDiamondToChildAgentDialog. An empty amount is turned
 * down with the hint_input toast, and an amount of 100 moves the diamonds between the two users in
 * the Backend store. Each screen is used only after the control that opens it becomes visible.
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
import com.landefen.vika.chat.modules.me.fragment.ChildAgentFragment
import server.Backend
import com.landefen.vika.row

/** An agent sends diamonds to a sub-agent; an empty amount is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ChildAgentActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun diamondsGoToTheSubAgent() {
        // The me tab is opened as user 1003, who gets the agent entry; the diamonds are set after
        // it opens.
        val main = openMeTab(1003)
        Backend.store().user(1003)!!.addProperty("diamond", 500)
        // agent_receive starts hidden and becomes visible only once the agent status is loaded, so
        // the tap waits for it.
        waitUntil { main.findViewById<android.view.View>(R.id.agent_receive)!!.visibility == android.view.View.VISIBLE }
        main.tap(R.id.agent_receive)
        val agent = follow(main, AgentActivity::class.java)
        waitUntil { agent.findViewById<android.view.View>(R.id.child_agent_text)!!.visibility == android.view.View.VISIBLE }
        agent.tap(R.id.child_agent_text)
        val children = follow(agent, ChildAgentActivity::class.java)
        children.row("Minh").findViewById<android.view.View>(R.id.item_btn)!!.tap()
        // The dialog lives in the child fragment manager of the first ChildAgentFragment, under
        // this tag.
        val fragment = children.supportFragmentManager.fragments.first { it is ChildAgentFragment }
        val dialog = dialogShown(fragment.childFragmentManager, "TransferDiamondToChildAgentDialog")
        dialog.findViewById<android.view.View>(R.id.transfer_btn)!!.tap()
        // With the amount left empty, the press only shows the hint_input toast and no transfer is
        // made.
        assertEquals(children.getString(R.string.hint_input), lastToast())
        dialog.findViewById<EditText>(R.id.input_et)!!.setText("100")
        dialog.findViewById<android.view.View>(R.id.transfer_btn)!!.tap()
        waitUntil { lastToast() == children.getString(R.string.toast_control_success) }
        // 500 minus the 100 sent leaves 400 with the sender, and the child agent ends with 100.
        assertEquals(400L, Backend.store().user(1003)!!["diamond"].asLong)
        assertEquals(100L, Backend.store().user(1002)!!["diamond"].asLong)
    }
}
