/*
 * Rebuilds the state a stopped app leaves behind after a Google purchase. That state is an open
 * server order, a paid Play purchase still owned, and its token saved through MMKVGooglePay. The
 * test then restarts the application and waits for the retry to settle everything. The restart
 * stops Koin and calls the application's onCreate again, leaving MMKV storage and PlayBilling as
 * they were. The checks cover the paid order, Play's consumed list, the emptied pending store, the
 * user's balance and the notify call's to_uid.
 */
package com.landefen.vika.chat.thridparty.pay

import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.model.MutableGooglePayData
import com.landefen.vika.chat.modules.MMKVGooglePay
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Backend

/**
 * The retry of a Google payment: a Google purchase that was paid and stored but not consumed (the app ended first) is consumed
 * and reported to the server when the app starts again with its user stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GooglePayRetryTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun aPaidPurchaseLeftUnconsumedIsConsumedAndReportedWhenTheAppStartsAgain() {
        signIn(1001)
        // Play is installed before the restart so the billing client that onCreate starts can
        // resolve and bind the service.
        PlayBilling.install()
        // The earlier run: the 60-coin order is open on the server, Play holds the paid purchase, and the app stored
        // it before it consumed it.
        Backend.store().list("plus_orders").add(JsonParser.parseString(
            """{"id": 1, "uid": 1001, "to_uid": 1001, "goods_id": "coins_60", "bean": 60, "type": "google_app", "state": "open"}"""))
        val token = PlayBilling.charge("coins_60")
        // The orderId is read back from the JSON that PlayBilling holds, so the saved record names
        // the same order Play reports.
        val orderId = JSONObject(PlayBilling.owned.getValue(token)).getString("orderId")
        // The pending record ties user 1001 to this Google orderId and purchase token.
        MMKVGooglePay.saveMutableGooglePay(MutableGooglePayData(mutableListOf(MutableGooglePayData.ItemMutableGooglePayData(1001, orderId, token))))

        // Stopping Koin first lets onCreate start it again. ShadowMMKV is not reset, so the stored
        // pending purchase survives the restart.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()

        // The wait ends once the server marks the order paid, and the asserts that follow check
        // the other effects.
        waitUntil { Backend.store().list("plus_orders")[0].asJsonObject["state"].asString == "paid" }
        assertEquals(listOf(token), PlayBilling.consumed)
        assertTrue(MMKVGooglePay.getMutableGooglePay()?.list.isNullOrEmpty())
        // The expected 5060 is the 5000 coins the user starts with plus the order's 60 bean.
        assertEquals(5060, Backend.store().user(1001)!!["bean"].asInt)
        assertEquals("1001", Backend.lastCall("plus/google-notify")!!.param("to_uid"))
    }
}
