/*
 * Opens the me tab as the seeded guild boss, follows into the guild page, and promotes a member to
 * admin through the row's operator button and two dialogs. member finds a row by nickname and
 * forces layout itself, because a row fills the list's height and only one is laid out at a time.
 * The test then checks both the row's identity label and the backend's member record.
 */
package com.landefen.vika.chat.broken

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.follow
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.rowOf
import com.landefen.vika.chat.modules.me.tap
import com.landefen.vika.chat.modules.me.text
import com.landefen.vika.chat.modules.me.withText
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend

/** My guild's page from the me tab; its boss makes a member an admin from the member list. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyBrokerActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The member list's row that shows this nickname, scrolled to and laid out (a row fills the list's height). */
    private fun MyBrokerActivity.member(nickname: String): View {
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        var row: View? = null
        waitUntil {
            // The pager and the list lay out on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
            for (p in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(p)
                // Each position is forced into a 1080x1920 layout right after scrolling, so its
                // row is laid out and searchable before the next scroll.
                list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                row = list.withText(nickname)?.let { rowOf(it) }
                if (row != null) break
            }
            // The whole pass repeats on each waitUntil turn, so rows added by a later reply are
            // still found.
            row != null
        }
        return row!!
    }

    @Test
    fun bossMakesAMemberAdminFromTheMemberList() {
        val main = openMeTab(1001)
        main.tap(R.id.my_broker_receive)
        val guild = follow(main, MyBrokerActivity::class.java)
        waitUntil { guild.text(R.id.nickname_tv) == "Lan Guild" }
        // The member starts without the identity label, so its later showing comes from the
        // promotion.
        assertEquals(View.GONE, guild.member("Thu").findViewById<View>(R.id.identity_tv)!!.visibility)

        guild.member("Thu").findViewById<View>(R.id.opeartor_tv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The operator button opened a menu dialog; set_admin opens a confirmation dialog, whose
        // yes button is clicked next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.set_admin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        // The row is looked up afresh on each turn, because the list may rebind its rows when the
        // reply refreshes it.
        waitUntil { guild.member("Thu").findViewById<View>(R.id.identity_tv)!!.visibility == View.VISIBLE }
        assertEquals(guild.getString(R.string.administrator), guild.member("Thu").findViewById<TextView>(R.id.identity_tv)!!.text.toString())
        // The store must hold exactly one record for this uid, and its admin field must now be 1.
        assertEquals(1, Backend.store().list("broker_members").map { it.asJsonObject }.single { it["uid"].asLong == 1003L }["admin"].asInt)
    }
}
