/*
 * Drives a Google coin purchase from RechargeActivity against PlayBilling. buySixtyCoins picks the
 * first pack, presses Pay, and catches the ProxyBillingActivity that the billing client starts.
 * The test builds that activity by hand and then pays or cancels it through PlayBilling. The
 * cancel half checks that the order stays open and the balance stays at 5000. The pay half waits
 * for the consume, for the dialog to close and for the pending store to empty. It then waits for
 * the server-side order to be paid and the balance text to update.
 */
package com.landefen.vika.chat.thridparty.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.MMKVGooglePay
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend

/**
 * A coin pack bought with Google opens Play's purchase sheet through the served billing client;
 * closing it charges nothing, and a paid purchase is consumed, no longer kept as pending, and reported to the server,
 * which pays its order: the recharge screen shows the new balance. (GooglePayHelper keeps one
 * billing client per process, whose purchase listener the billing client registers as it connects: one test.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PayHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Taps the 60-coin pack (Google Play is the first way to pay) and Pay; returns Play's proxy screen once it opens. */
    private fun buySixtyCoins(recharge: RechargeActivity): ProxyBillingActivity {
        val packs = recharge.findViewById<RecyclerView>(R.id.excharge_recyclerview)!!
        // Two packs are served, and the count must settle before any row can be clicked.
        waitUntil { packs.adapter?.itemCount == 2 }
        // Without measure and layout there are no bound rows, so
        // findViewHolderForAdapterPosition(0) would return null and the !! would throw.
        packs.measure(0, 0); packs.layout(0, 0, 1080, 1920)
        packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        recharge.findViewById<View>(R.id.btn_pay)!!.performClick()
        // The billing client opens the sheet on its own thread, then starts its proxy screen.
        var proxy: Intent? = null
        waitUntil {
            // generateSequence drains the intents started from both the activity and the
            // application until each returns null, since the proxy may come from either context.
            // The first intent whose component is ProxyBillingActivity wins, and the wait tries
            // again if none has been started yet.
            proxy = generateSequence { shadowOf(recharge).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == ProxyBillingActivity::class.java.name }
            proxy != null
        }
        // Building the proxy from the caught intent gives the test the activity that
        // PlayBilling.pay or cancel then answers.
        return Robolectric.buildActivity(ProxyBillingActivity::class.java, proxy).setup().get()
    }

    @Test
    fun googlePackOpensPlaySheetClosingItChargesNothingAPaidOneIsConsumed() {
        signIn(1001)
        PlayBilling.install()
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()

        PlayBilling.cancel(buySixtyCoins(recharge))
        // Waiting for the latest dialog to close marks the end of the cancelled flow before the
        // order is inspected.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // Cancelling still leaves a coins_60 order on the server, but it stays open and no coins
        // are added.
        val order = Backend.store().find("plus_orders", "goods_id", "coins_60")!!
        assertEquals("open", order["state"].asString)
        assertEquals(5000, Backend.store().user(1001)!!["bean"].asInt)

        // The second attempt creates a further order, while the first one stays open.
        PlayBilling.pay(buySixtyCoins(recharge))
        // The billing client hands Play's consume reply to the app on its own thread, which then drops the purchase it
        // had kept as pending.
        waitUntil {
            PlayBilling.consumed.size == 1 && !ShadowDialog.getLatestDialog().isShowing &&
                MMKVGooglePay.getMutableGooglePay()?.list.isNullOrEmpty()
        }
        // An empty owned map means the single paid purchase was consumed and none is left with
        // Play.
        assertTrue(PlayBilling.owned.isEmpty())
        // The consumed purchase is reported (plus/google-notify), which pays the order, and the screen shows the new balance.
        val balance = recharge.findViewById<TextView>(R.id.bean)!!
        waitUntil { balance.text.toString() == "5060" }
        // Both orders exist in creation order: the cancelled one still open, then the paid one.
        assertEquals(listOf("open", "paid"), Backend.store().list("plus_orders").map { it.asJsonObject["state"].asString })
        assertEquals(5060, Backend.store().user(1001)!!["bean"].asInt)
    }
}
