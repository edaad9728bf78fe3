/*
 * Checks the two forms on the contact support screen from the me tab. A ticket needs text or a
 * picture, and a chosen Payment type stores work_order_type "2" with type problem. A report needs
 * a target ID found by search; with the Abuse type it stores type report, to_uid 1002 and
 * work_order_type "12". Each form is read from the view of the fragment in charge of it. After a
 * good send the ticket list opens, and newTicket reads the last stored ticket.
 */
package com.landefen.vika.chat.modules.me

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.ContactUsFragment
import com.landefen.vika.chat.modules.me.fragment.ReportFragment
import com.landefen.vika.chat.modules.workorder.activity.ContactUsListActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Contact support from the me tab: open a ticket of a chosen type, or report a user by their ID;
 * each needs its text (or a picture) and the report its target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ContactUsActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * last() throws if no ticket was stored, so a send that never reached the store fails here.
     */
    private fun newTicket() = Backend.store().list("tickets").map { it.asJsonObject }.last()

    @Test
    fun openingATicketOfAType() {
        openMeTab().press(R.id.contact_us_receive)
        val contact = started<ContactUsActivity>()
        // single() requires exactly one ContactUsFragment; its view holds the type list and the
        // send button.
        val form = contact.supportFragmentManager.fragments.filterIsInstance<ContactUsFragment>().single().requireView()
        val types = form.findViewById<RecyclerView>(R.id.type_recyclerview)!!
        waitUntil { types.has("Payment") }
        form.press(R.id.send)
        // Sending with no text, picture or type shows this toast and stores nothing.
        assertEquals(contact.getString(R.string.toast_publish_no_text_or_picture), ShadowToast.getTextOfLatestToast())

        types.row("Payment").press()
        form.findViewById<EditText>(R.id.content)!!.setText("coins not received")
        form.press(R.id.send)
        waitUntil { ShadowToast.getTextOfLatestToast() == contact.getString(R.string.toast_upload_success) }
        // The ticket list opens after a good send; the ticket is read only after that.
        started<ContactUsListActivity>()
        val ticket = newTicket()
        assertEquals("coins not received", ticket["title"].asString)
        // The type is stored as a string code: "2" for Payment here, "12" for Abuse in the report
        // test.
        assertEquals("2", ticket["work_order_type"].asString)
        assertEquals("problem", ticket["type"].asString)
    }

    @Test
    fun reportingAUserByTheirId() {
        openMeTab().press(R.id.contact_us_receive)
        val contact = started<ContactUsActivity>()
        // item_report swaps in ReportFragment, whose view has the ID field and the search button.
        contact.press(R.id.item_report)
        val form = contact.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single().requireView()
        val types = form.findViewById<RecyclerView>(R.id.type_recyclerview)!!
        waitUntil { types.has("Abuse") }
        form.findViewById<EditText>(R.id.content)!!.setText("spam")
        form.press(R.id.send)
        // Text alone is not enough for a report: with no target, it asks for an ID or nickname.
        assertEquals(contact.getString(R.string.hint_id_nickname), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.edit_id)!!.setText("1002")
        // search resolves ID 1002 to the target that the report stores as to_uid.
        form.press(R.id.search)
        types.row("Abuse").press()
        form.press(R.id.send)
        waitUntil { ShadowToast.getTextOfLatestToast() == contact.getString(R.string.toast_upload_success) }
        started<ContactUsListActivity>()
        val ticket = newTicket()
        assertEquals("report", ticket["type"].asString)
        assertEquals(1002L, ticket["to_uid"].asLong)
        assertEquals("12", ticket["work_order_type"].asString)
        assertEquals("spam", ticket["title"].asString)
    }
}
