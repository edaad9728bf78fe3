/*
 * Tests how an agent adds a region. From the Me tab, the agent entry opens AgentActivity, and its
 * region row opens AgentRegionDialog as a child of AgentFragment. The dialog launches a country
 * picker for a result, and confirming writes the region list to the store and refreshes the panel.
 * The picker's answer is fed back with Robolectric's receiveResult, using a country taken from the
 * list the dialog put in the picker's intent.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.shows
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.me.AgentActivity
import com.landefen.vika.chat.modules.me.fragment.AgentFragment
import com.landefen.vika.chat.modules.me.follow
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/** An agent's back-office dialogs; the regions she serves, from her agent panel. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AgentRegionDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun anAgentAddsACountryToHerRegions() {
        // Thu is an agent for Vietnam.
        val main = openMeTab(1003)
        // The agent entry appears only after the profile has loaded, so the test waits for it.
        waitUntil { main.findViewById<View>(R.id.agent_receive)!!.visibility == View.VISIBLE }
        tap(main.findViewById(R.id.agent_receive)!!)
        val agent = follow(main, AgentActivity::class.java)
        // The dialog is a child of AgentFragment, so the fragment is needed to find it by tag.
        val panel = agent.supportFragmentManager.fragments.first { it is AgentFragment } as AgentFragment
        val regions = agent.findViewById<View>(R.id.setting_way)!!
        waitUntil { regions.shows("Vietnam") }
        tap(agent.findViewById(R.id.setting_way_layout)!!)
        var dialog: View? = null
        // dialog is reassigned on each try until the fragment's view exists and shows its add
        // item.
        waitUntil { dialog = panel.childFragmentManager.findFragmentByTag("AgentRegionDialog")?.view; dialog?.shows(agent.getString(R.string.add_countries_and_regions)) == true }
        assertEquals(true, dialog!!.shows("Vietnam"))
        // The picker gets the stand-in's countries; she picks the United States.
        tapText(dialog!!, agent.getString(R.string.add_countries_and_regions))
        // nextStartedActivityForResult is the picker launch the dialog made. Its intent carries
        // the country list under "nationList".
        val pick = shadowOf(agent).nextStartedActivityForResult!!
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val nations = pick.intent.getSerializableExtra("nationList") as ArrayList<NationData.CountryRegionData>
        // The country is picked from that same list by its short code "US", so the result holds an
        // object the dialog itself supplied.
        shadowOf(agent).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("country", nations.first { it.short == "US" }))
        waitUntil { dialog!!.shows("United States") }
        tap(dialog!!.findViewById(R.id.confirm)!!)
        // The new code is appended after the existing one, so the stored list reads VN then US.
        waitUntil { Backend.store().find("agents", "uid", 1003)!!.getAsJsonArray("regions").map { it.asString } == listOf("VN", "US") }
        // Waits until the panel shows the new country and the dialog has been removed from the
        // fragment.
        waitUntil { regions.shows("United States") && panel.childFragmentManager.findFragmentByTag("AgentRegionDialog") == null }
    }
}
