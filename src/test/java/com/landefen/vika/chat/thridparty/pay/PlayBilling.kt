/*
 * A Binder that registers itself under the IInAppBillingService descriptor, so a BillingClient
 * binding to Play's billing service gets this object and calls it in-process. install() clears all
 * state and makes the bind intent resolve and bind to this object through Robolectric's
 * package-manager and application shadows. A purchase starts with buyIntent recording the open
 * sheet, and the test answers the proxy screen with pay() or cancel(). charge() creates owned
 * purchase JSON, ownedPurchases() lists it, and consume() moves a token into consumed. The object
 * is a singleton whose state outlives a test, so install() must run first in each one.
 */
package com.landefen.vika.chat.thridparty.pay

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzg
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for Google Play's billing service (the Play Store app, which tests lack), which the served BillingClient
 * 5.1.0 binds to through its IInAppBillingService interface (in that version play_billing.zze). Every product id it is
 * asked about is on sale at one price. A purchase opens Play's purchase sheet and charges nothing: the sheet stays open
 * until a test's own call pays it ([pay]) or cancels it ([cancel]). A paid purchase stays owned until it is consumed.
 */
object PlayBilling : Binder(), zze {
    /**
     * These codes are put under RESPONSE_CODE in every reply bundle.
     */
    private const val OK = 0
    private const val USER_CANCELED = 1
    private const val ITEM_NOT_OWNED = 8
    /**
     * This is the Play Store package and its billing service class, which install() resolves and
     * binds to this object.
     */
    private val SERVICE = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")

    /** Owned purchases (paid, not consumed): their JSON as Play hands it over, by purchase token. */
    val owned = LinkedHashMap<String, String>()

    /** Tokens of the purchases consumed. */
    val consumed = ArrayList<String>()

    /** The product whose purchase sheet is open, or null. */
    var sheet: String? = null
        /**
         * Only buyIntent, pay, cancel and install change it.
         */
        private set

    init {
        // attachInterface makes queryLocalInterface return this object for the descriptor. An AIDL
        // asInterface call therefore uses it directly rather than wrapping it in a remote proxy.
        attachInterface(this, "com.android.vending.billing.IInAppBillingService")
    }

    /** Puts Play on the device, nothing bought: its billing service resolves and binds to this stand-in. */
    fun install() {
        // Clearing the singleton's state here keeps one test's purchases out of the next.
        owned.clear()
        consumed.clear()
        sheet = null
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(SERVICE.packageName)
        val info = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = SERVICE.packageName
                name = SERVICE.className
            }
        }
        // Robolectric's package manager must resolve the implicit bind intent to the Play service
        // component.
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, info)
        // The bind is mapped for the intent with SERVICE set as its component, and it hands back
        // this object as the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(SERVICE), SERVICE, this)
    }

    /** The user pays on the open sheet, which hands the purchase back through the billing client's proxy screen. */
    fun pay(proxy: ProxyBillingActivity) {
        // The open sheet's product is charged through charge(), so the paid purchase stays owned
        // until consumed. checkNotNull throws when no sheet is open.
        val purchase = owned.getValue(charge(checkNotNull(sheet) { "no purchase sheet is open" }))
        sheet = null
        val result = Intent().putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", purchase)
            .putExtra("INAPP_DATA_SIGNATURE", "")
        // The reply is delivered as the proxy screen's activity result, carrying OK and the
        // purchase JSON.
        shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_OK, result)
    }

    /** Play charges the user for [product] and holds the purchase, owned until it is consumed: its token. */
    fun charge(product: String): String {
        // System.nanoTime() makes each token unique. Two purchases of coins_60 therefore get
        // separate owned entries such as token-coins_60- followed by different numbers.
        val token = "token-$product-${System.nanoTime()}"
        val purchase = JSONObject()
            .put("orderId", "GPA.${System.nanoTime()}")
            .put("packageName", RuntimeEnvironment.getApplication().packageName)
            .put("productId", product)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("quantity", 1)
            .put("acknowledged", false)
            .toString()
        // Only owned changes here and sheet is left alone, so charge() can also set up a purchase
        // made in an earlier run, as GooglePayRetryTest does.
        owned[token] = purchase
        return token
    }

    /** The user closes the sheet without paying. */
    fun cancel(proxy: ProxyBillingActivity) {
        sheet = null
        // Cancelling reports USER_CANCELED with RESULT_CANCELED and creates nothing, so owned and
        // consumed are unchanged.
        shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_CANCELED, Intent().putExtra("RESPONSE_CODE", USER_CANCELED))
    }

    private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    /**
     * All three lists are built from owned.values in the same order, so index i of each describes
     * the same purchase.
     */
    private fun ownedPurchases() = response(OK).apply {
        putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(owned.values.map { JSONObject(it).getString("productId") }))
        putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(owned.values))
        putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(owned.values.map { "" }))
    }

    /**
     * An unknown, already consumed or null token makes remove return null and yields
     * ITEM_NOT_OWNED. The !! is reached only after a successful remove, and a second consume of
     * the same token fails.
     */
    private fun consume(token: String?): Int = if (owned.remove(token) != null) OK.also { consumed.add(token!!) } else ITEM_NOT_OWNED

    private fun buyIntent(product: String?): Bundle {
        // Asking for a buy intent opens the sheet for that product, and it stays recorded until
        // pay or cancel.
        sheet = product
        val app = RuntimeEnvironment.getApplication()
        val sheetIntent = Intent("com.android.vending.billing.PURCHASE").setPackage(SERVICE.packageName).putExtra("productId", product)
        return response(OK).apply {
            // The PendingIntent targets Play's purchase action with the product id. FLAG_IMMUTABLE
            // meets the mutability flag that PendingIntent requires from API 31.
            putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, sheetIntent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    // isBillingSupported (with and without extra params): every API version and product type.
    override fun zzr(apiVersion: Int, packageName: String?, type: String?): Int = OK
    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?): Int = OK

    // getSkuDetails / getSkuDetailsExtraParams: each asked-for id is a product at one price.
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?): Bundle = details(type, skus)
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?, extras: Bundle?): Bundle = details(type, skus)

    private fun details(type: String?, skus: Bundle?): Bundle = response(OK).apply {
        // A missing bundle or a missing ITEM_ID_LIST gives an empty DETAILS_LIST rather than an
        // error.
        val ids = skus?.getStringArrayList("ITEM_ID_LIST").orEmpty()
        // Every id gets the same price, 990000 micros shown as $0.99 in USD, and a details token
        // built from its id, for example details-coins_60.
        putStringArrayList("DETAILS_LIST", ArrayList(ids.map { id ->
            JSONObject().put("productId", id).put("type", type).put("title", "$id (Vika)").put("name", id)
                .put("description", id).put("price", "$0.99").put("price_amount_micros", 990000).put("price_currency_code", "USD")
                .put("skuDetailsToken", "details-$id").put("packageName", RuntimeEnvironment.getApplication().packageName)
                .put("oneTimePurchaseOfferDetails", JSONObject().put("priceAmountMicros", 990000)
                    .put("priceCurrencyCode", "USD").put("formattedPrice", "$0.99"))
                .toString()
        }))
    }

    // getBuyIntent / getBuyIntentExtraParams / getBuyIntentToReplaceSkus: the purchase sheet.
    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?): Bundle = buyIntent(sku)
    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?, extras: Bundle?): Bundle = buyIntent(sku)
    override fun zzm(apiVersion: Int, packageName: String?, sku: String?, type: String?, extras: Bundle?): Bundle = buyIntent(sku)

    // getPurchases / getPurchasesExtraParams: the owned purchases; getPurchaseHistory: the same.
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, continuation: String?): Bundle = ownedPurchases()
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, continuation: String?, extras: Bundle?): Bundle = ownedPurchases()
    override fun zzh(apiVersion: Int, packageName: String?, type: String?, continuation: String?, extras: Bundle?): Bundle = ownedPurchases()

    // consumePurchase / consumePurchaseExtraParams, acknowledgePurchase.
    override fun zza(apiVersion: Int, packageName: String?, token: String?): Int = consume(token)
    /**
     * This variant wraps the same consume() result in a bundle, so both consume calls share owned
     * and consumed.
     */
    override fun zze(apiVersion: Int, packageName: String?, token: String?, extras: Bundle?): Bundle = response(consume(token))
    /**
     * Acknowledging always returns OK and changes nothing, so the stored JSON keeps acknowledged
     * false.
     */
    override fun zzd(apiVersion: Int, packageName: String?, token: String?, extras: Bundle?): Bundle = response(OK)

    // In-app messages: none.
    override fun zzn(apiVersion: Int, packageName: String?, extras: Bundle?, listener: zzg?) {}

    /**
     * The object is its own Binder, so it returns itself.
     */
    override fun asBinder() = this
}
