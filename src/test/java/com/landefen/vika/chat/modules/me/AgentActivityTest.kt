/*
 * Tests the agent panel reached from the me tab of user 1003. openPanel waits for the agent entry
 * to become visible, follows the AgentActivity that the tap starts and waits for the level text.
 * Every test therefore starts from a panel whose data has loaded. Each test then changes a setting
 * through dialogs and checks both the screen and the record the Backend stored in its agents
 * table.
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.EditText
import android.widget.ImageView
import com.landefen.vika.chat.modules.me.fragment.AgentFragment
import server.Backend
import com.landefen.vika.row

/** The agent panel turns order taking off once confirmed, and adds a way to reach the agent. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AgentActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun openPanel(): Pair<AgentActivity, AgentFragment> {
        val main = openMeTab(1003)
        // The entry is shown only once loading ends; waiting keeps the tap from landing before
        // that.
        waitUntil { main.findViewById<android.view.View>(R.id.agent_receive)!!.visibility == android.view.View.VISIBLE }
        main.tap(R.id.agent_receive)
        val agent = follow(main, AgentActivity::class.java)
        val panel = agent.supportFragmentManager.fragments.first { it is AgentFragment } as AgentFragment
        // The level line is R.string.level formatted with 2. Matching it confirms that the panel's
        // data has arrived.
        waitUntil { agent.text(R.id.agent_level_text) == agent.getString(R.string.level).format(2) }
        return agent to panel
    }

    @Test
    fun orderTakingTurnsOffOnceConfirmed() {
        val (agent, _) = openPanel()
        agent.tap(R.id.receive_order)
        // Order taking changes only after the confirm dialog is accepted.
        confirmRoomDialog(agent.supportFragmentManager)
        // The stand-in stores the change before the app has its reply: the icon turns once the reply is in.
        waitUntil { shadowOf(agent.findViewById<ImageView>(R.id.receive_order)!!.drawable).createdFromResId == R.drawable.jiedan_off }
        // The stored order flag reads "0" once it is off.
        assertEquals("0", Backend.store().find("agents", "uid", 1003)!!["order"].asString)
    }

    @Test
    fun contactWayIsAddedAndShown() {
        val (agent, panel) = openPanel()
        agent.tap(R.id.add_contact_way)
        // The contact-way picker is a child dialog of the panel fragment, not of the activity, so
        // it is looked up there.
        val ways = dialogShown(panel.childFragmentManager, "AddContactWayDialog")
        rowOf(waitFor { ways.withText("WhatsApp") }).findViewById<android.view.View>(R.id.item_bg)!!.tap()
        val add = dialogShown(agent.supportFragmentManager, "AddContactDialog")
        add.findViewById<android.view.View>(R.id.save)!!.tap()
        // Saving an empty input is refused with the please-input toast.
        assertEquals(agent.getString(R.string.toast_please_input), lastToast())
        add.findViewById<EditText>(R.id.input)!!.setText("+84912345678")
        add.findViewById<android.view.View>(R.id.save)!!.tap()
        // The new number has to appear as a row on the panel.
        agent.row("+84912345678")
        // The number is stored as the value of the first entry in the agent's contact array.
        assertEquals("+84912345678", Backend.store().find("agents", "uid", 1003)!!["contact"].asJsonArray[0].asJsonObject["value"].asString)
    }
}
