/*
 * Drives the support-ticket records screen in-process against Backend. records() walks from the Me
 * tab to the contact screen, waits for its red dot, opens the record list and waits for the seeded
 * tickets, and each test then opens one row by its title. The reply test checks the reply in the
 * backend store and in the thread. The report test checks a closed report's thread and its
 * disabled send button. stopApp ends Koin and clears ShadowMMKV after each test so the next one
 * starts a fresh app with empty storage.
 */
package com.landefen.vika.chat.modules.workorder

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.chat.modules.workorder.activity.ContactUsDetailActivity
import com.landefen.vika.chat.modules.workorder.activity.ContactUsListActivity
import com.landefen.vika.chat.modules.workorder.activity.ReportDetailActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row

/** My tickets from support's record link: read one and reply; a closed report can't be answered. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ContactUsListActivityTest {

    @After
    fun stopApp() {
        // Stopping Koin lets the next test's application start its own Koin container again.
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun records(): RecyclerView {
        openMeTab().press(R.id.contact_us_receive)
        val contact = started<ContactUsActivity>()
        // Pressing record only after the red dot is visible keeps the test in step with the
        // screen's asynchronous load.
        waitUntil { contact.findViewById<View>(R.id.red_point)!!.visibility == View.VISIBLE }
        contact.press(R.id.record)
        val list = started<ContactUsListActivity>().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // The list fills asynchronously, so it is returned only once a seeded title is present.
        // Callers can then pick rows by their text at once.
        waitUntil { list.has("Coins not received") }
        return list
    }

    @Test
    fun readingATicketAndReplying() {
        records().row("Coins not received").press()
        val detail = started<ContactUsDetailActivity>()
        val thread = detail.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { thread.has("We added them, sorry") }
        detail.press(R.id.send)
        // The reply dialog is found by its tag, and its form lives in the dialog's single child
        // fragment. single() fails if that fragment is missing or not alone.
        val reply = (detail.supportFragmentManager.findFragmentByTag("ContactReplyDialog") as DialogFragment)
            .childFragmentManager.fragments.single().requireView()
        reply.findViewById<EditText>(R.id.content)!!.setText("Thanks, all fine now")
        reply.press(R.id.send)
        waitUntil { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.toast_replay_success) }
        // The last entry in ticket 31's messages in the backend store must carry the reply under
        // title. This shows the reply reached the server and not only the screen.
        val messages = Backend.store().find("tickets", "id", 31)!!.getAsJsonArray("messages")
        assertEquals("Thanks, all fine now", messages.last().asJsonObject["title"].asString)
        waitUntil { thread.has("Thanks, all fine now") }
    }

    @Test
    fun aClosedReportShowsItsTargetAndTakesNoReply() {
        records().row("Rude in my room").press()
        val detail = started<ReportDetailActivity>()
        val thread = detail.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { thread.has("We warned the user") }
        // A second wait, for "Thu", checks that a date-derived label is rendered in the thread as
        // well.
        waitUntil { thread.has("Thu") }
        // A closed report takes no reply, so its send button must be disabled.
        assertFalse(detail.findViewById<View>(R.id.send)!!.isEnabled)
    }
}
