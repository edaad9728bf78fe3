/*
 * Signs in as user 1001 through the start page, builds AgentRechargeActivity and taps its right
 * icon, then builds SearchAgentActivity from the intent that tap started. The search types "min"
 * and waits until the result fragment's list shows a matching agent. The final assertion keeps
 * only the two agent names from every row's texts and expects the matching one alone, so the agent
 * whose name lacks "min" must not be listed.
 */
package com.landefen.vika.chat.modules.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.index.rowTexts
import com.landefen.vika.chat.modules.index.signInWithStartPage
import com.landefen.vika.chat.modules.me.AgentRechargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.landefen.vika.waitForScreen

/** The agent search, opened from the agent recharge screen, lists the agents whose name holds the text. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SearchAgentActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun typedNameFiltersTheAgents() {
        signInWithStartPage(1001)
        val agents = Robolectric.buildActivity(AgentRechargeActivity::class.java).setup().get()
        agents.findViewById<View>(R.id.right_icon)!!.performClick()
        // Built from the intent the recharge screen started, so any extras it set reach the
        // search.
        val search = Robolectric.buildActivity(SearchAgentActivity::class.java, shadowOf(agents).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.edittext)!!.setText("min")
        search.findViewById<View>(R.id.search)!!.performClick()
        // The results are in the fragment placed in fragment_container, which exists once search
        // has been tapped.
        val list = search.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
            .findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.rowTexts().any { "Minh" in it } }
        // rowTexts gives each row's texts; flattening and keeping only the two names must leave
        // exactly one entry, so the matching agent appears once and the other not at all.
        assertEquals(listOf("Minh"), list.rowTexts().flatten().filter { it == "Minh" || it == "Hoa" })
    }
}
