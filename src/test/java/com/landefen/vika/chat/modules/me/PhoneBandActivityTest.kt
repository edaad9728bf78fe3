/*
 * Walks the phone-binding flow end to end for a freshly signed-in user. It picks a country through
 * the country screen's search, enters a number, asks for a code and types the code the server
 * recorded as sent. Robolectric does not run the activities an activity starts. Each screen in the
 * flow is therefore built by hand from the intent the previous one queued, and results go back
 * with receiveResult. The test ends by checking the user record in the backend store and that the
 * binding screen closes once the code screen reports success.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.CountrySelectActivity
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import server.StartApi

/** A number, its country picked from the list, gets a code by SMS; the code binds it to the account. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PhoneBandActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun codeSentToTheNumberBindsIt() {
        // Signing in as 1002 gives a user whose record is checked for the new phone fields at the
        // end.
        signInFresh(1002L)
        val band = Robolectric.buildActivity(PhoneBandActivity::class.java).setup().get()
        // The country list comes once the server has answered (the app's own list when it sends none).
        waitUntil {
            // The click is repeated inside the wait because a click before the country list is
            // ready starts nothing; peek leaves any started intent queued for the next line to
            // take.
            band.findViewById<View>(R.id.country_code_layout)!!.performClick()
            shadowOf(band).peekNextStartedActivity() != null
        }
        // Taking the intent for result keeps its request details, which are needed to deliver the
        // picked country back to the binding screen.
        val pick = shadowOf(band).nextStartedActivityForResult
        val countries = Robolectric.buildActivity(CountrySelectActivity::class.java, pick.intent).setup().get()
        // Typing 84 filters the list, and idling the main looper runs any work the search posted
        // before the adapter is read.
        countries.findViewById<EditText>(R.id.search_edit)!!.setText("84")
        shadowOf(Looper.getMainLooper()).idle()
        // The found country's row, below its letter's header, as the list binds it.
        val list = countries.findViewById<RecyclerView>(R.id.country_recyclerview)!!.adapter!!
        // Position 1 is used because position 0 is the letter header above the found country;
        // creating and binding the holder by hand gives a row with the adapter's own click
        // handling without depending on layout.
        val row = list.createViewHolder(FrameLayout(countries), list.getItemViewType(1)).also { list.bindViewHolder(it, 1) }
        assertEquals("+84", row.itemView.findViewById<TextView>(R.id.code)!!.text.toString())
        row.itemView.performClick()
        assertTrue(countries.isFinishing)
        // The picked country reaches the binding screen only through this result, passed back
        // under the intent that requested it; the +84 check then proves it was applied.
        shadowOf(band).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(countries).resultIntent)
        assertEquals("+84", band.findViewById<TextView>(R.id.country_code)!!.text.toString())

        band.findViewById<EditText>(R.id.et_input_phone)!!.setText("987654321")
        band.findViewById<View>(R.id.btn_get_verification_code)!!.performClick()
        // nextStartedActivityForResult removes the intent from the queue, so the first non-null
        // value is saved in started instead of being fetched again.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(band).nextStartedActivityForResult?.also { started = it } != null }
        val code = Robolectric.buildActivity(PhoneCodeActivity::class.java, started!!.intent).setup().get()
        // sentCode is keyed by area code, a space and the number, the same pair the binding screen
        // sent. No confirm button is pressed: typing the code is enough for the code screen to
        // finish.
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("84 987654321"))
        waitUntil { code.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(code).resultCode)
        val user = Backend.store().user(1002L)!!
        assertEquals("987654321", user.get("phone").asString)
        // The store keeps the area code without the plus sign shown on screen.
        assertEquals("84", user.get("area").asString)
        // The binding screen closes only once it gets the code screen's OK, and the null data
        // shows that the result code alone is enough.
        shadowOf(band).receiveResult(started!!.intent, Activity.RESULT_OK, null)
        assertTrue(band.isFinishing)
    }
}
