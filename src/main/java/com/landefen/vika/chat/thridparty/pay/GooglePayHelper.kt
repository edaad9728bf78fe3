/*
 * Runs one-time in-app product purchases through the Play Billing client and reports every stage
 * through one shared callback, payCallback. A purchase goes startPay → pay → startConnection if
 * needed → innerPay → getSkuDetails → launchBillingFlow. The result then comes back through the
 * client listener into callBackHandle, which saves the purchase to MMKVGooglePay storage, consumes
 * it in consumePurchase, and reports the purchase JSON; startPay passes that JSON to requestOrder
 * to notify the backend. While payCallback is non-null a flow is in progress and new flows are
 * refused; final results clear it. Stored records let requestConsumeGooglePay later query
 * unconsumed purchases and finish them through the same callBackHandle path.
 */
package com.landefen.vika.chat.thridparty.pay

import android.app.Activity
import android.content.Context

import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.MutableGooglePayData
import com.landefen.vika.chat.model.MutableGooglePayData.ItemMutableGooglePayData
import com.landefen.vika.chat.modules.MMKVGooglePay
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.utils.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

object GooglePayHelper {

    /**
     * retryPurchases returns at once when rePayCount has reached this value. handlePurchases
     * raises rePayCount on each busy rejection, and callBackHandle resets it to 0.
     */
    private const val RE_PAY_MAX = 5

    /**
     * Progress messages carry SHOW_LOG as their code, so a flow's callback is invoked several
     * times before its final result; callers act only on ERROR_CODE_SUCCESS.
     */
    const val SHOW_LOG = 1
    const val SAVE_PURCHASE = 2
    /**
     * Makes the consumeAsync response handler act only once per consumePurchase call; it is reset
     * to false before each consume request.
     */
    private var isConsume = false
    /**
     * Callback of the flow in progress, and also the busy lock: pay and handlePurchases refuse to
     * start while it is set. Each final outcome invokes it and then sets it back to null.
     */
    var payCallback: ((Int, String?) -> Unit)? = null
    /**
     * Compared against RE_PAY_MAX in retryPurchases. requestConsumeGooglePay seeds it with
     * maxRetryCount.
     */
    private var rePayCount = 0

    /**
     * 错误码
     */
    const val ERROR_CODE_SUCCESS = 0
    /**
     * Every failure code is negative, so none collides with the positive SHOW_LOG and
     * SAVE_PURCHASE codes sent through the same callback.
     */
    const val ERROR_CODE_VERSION_LOW = -2
    const val ERROR_CODE_CONNECTION_FAILED = -3
    const val ERROR_CODE_GET_SKU_DETAILS_FAILED = -4
    const val ERROR_CODE_PAY_FAILED = -5
    const val ERROR_CODE_CONSUME_FAILED = -6
    const val ERROR_CODE_CANCEL = -7
    const val ERROR_CODE_PAY_BUSY = -8

    /**
     * Recipient uid of the current purchase, with -1 for none. startPay sets it, and
     * handlePurchases sets it from the stored record. updateMutableGooglePay and
     * requestConsumeGooglePay read it.
     */
    var toUid: Long = -1

    /**
     * 1 驱动
     */
    private val billingClient by lazy {
        // The client is built on first access. Its purchases listener sends every purchase update
        // into callBackHandle, so results of launchBillingFlow never return to innerPay directly.
        // Pending purchases are enabled, so updates can carry purchases that are not yet
        // PURCHASED.
        BillingClient.newBuilder(AppHelper.mContext)
            .setListener { billingResult, purchases ->
                callBackHandle(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * 2 开启google Pay
     */
    fun startPay(activity: Activity?, productId: String?, to_uid: Long, refresh: () -> Unit) {
        // A null activity or an empty product id returns with no callback at all.
        if (activity != null && !productId.isNullOrEmpty()) {
            toUid = to_uid
            // This lambda runs for each SHOW_LOG progress message as well as for the final result,
            // so the loading popup is hidden and a log line written on every call. Only a success
            // with non-empty JSON goes on to requestOrder.
            pay(activity, productId) { code, payInfoJson ->
                PopLoading.getInstance().hide(activity)
                FileUtils.writeLog("GooglePayHelper  startPay:${code}${if(payInfoJson.isNullOrEmpty()) ""else payInfoJson}")
                if (code == ERROR_CODE_SUCCESS && !payInfoJson.isNullOrEmpty()) {
                    // The purchase's original JSON is sent as the order parameter.
                    requestOrder(activity, payInfoJson, to_uid, refresh)
                }
                Log.e("GooglePayHelper", "errorCode:$code,payInfoJson:$payInfoJson")
            }
        }
    }

    /**
     * 3 后台判断订单
     */
    fun requestOrder(context: Context = AppHelper.mContext, orderId: String?, to_uid: Long, refresh: () -> Unit) {
        // A null or empty order returns without sending any request.
        if (orderId.isNullOrEmpty()) return

        // Example: orderId "abc" with to_uid 42 gives "&order=abc&to_uid=42"; with to_uid -1 the
        // to_uid part is left out.
        var params = "&order=${orderId}"
        if (to_uid != -1L) {
            params += "&to_uid=${to_uid}"
        }
        FileUtils.writeLog("GooglePayHelper: &order=${orderId}&to_uid=${to_uid}")
        val url = ApiUtils.getApiPlusGoogleNotify(params)
        val jsonRequest = JsonObjectRequest(url, null,
            Response.Listener { request ->
                try {
                    // refresh runs only when decodeJson returns non-null. Exceptions here, and any
                    // network error in the empty error listener, are dropped without a retry or
                    // callback.
                    MySingleton.decodeJson(context, request)?.let {
                        refresh()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->

            })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // If getRequestQueue returns null, the request is never sent.
        MySingleton.getRequestQueue()?.add(jsonRequest)
    }

    /**
     * 付费入口, 返回错误码和回执
     */
    fun pay(activity: Activity, purchaseId: String, callback: (errorCode: Int, payInfoJson: String?) -> Unit) {
        // Refuses a second flow while one is running. The busy callback gets the refusal, but
        // payCallback is left unchanged.
        if (payCallback != null) {
            callback.invoke(ERROR_CODE_PAY_BUSY, "pay 当前已经在支付了")
            return
        }
        // The lock is set before connecting, so calls made while the connection is still starting
        // are also refused.
        payCallback = callback

        if (billingClient.isReady) {
            innerPay(purchaseId, callback, activity)
        } else {
            startConnection {
                if (it) {
                    innerPay(purchaseId, callback, activity)
                } else {
                    callback.invoke(ERROR_CODE_CONNECTION_FAILED, "连接到Google Pay失败")
                    payCallback = null
                }
            }
        }
    }

    /**
     * A non-OK result from the subscriptions feature check is reported as ERROR_CODE_VERSION_LOW
     * before any product lookup. Here callback and payCallback are the same lambda, because pay
     * stored it.
     */
    private fun innerPay(purchaseId: String, callback: (errorCode: Int, payInfoJson: String?) -> Unit, activity: Activity) {
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).let {
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                getSkuDetails(purchaseId) { skuDetails ->
                    if (skuDetails != null) {
                        payCallback?.invoke(SHOW_LOG, "启动购买流程,查询商品信息")
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails)
                                .build()
                        )
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        // An OK code only means the purchase screen opened. The purchase itself
                        // arrives later in callBackHandle, so payCallback stays set on this path.
                        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            callback.invoke(ERROR_CODE_PAY_FAILED, "billingClient.responseCode : $responseCode")
                            payCallback = null
                        } else {
                            payCallback?.invoke(SHOW_LOG, "开始显示购买弹窗，等待点击支付")
                        }
                    } else {
                        callback.invoke(ERROR_CODE_GET_SKU_DETAILS_FAILED, "获取商品信息失败")
                        payCallback = null
                    }
                }
            } else {
                callback.invoke(ERROR_CODE_VERSION_LOW, "当前Google Play版本过低")
                payCallback = null
            }
        }
    }

    /**
     * Each time the service disconnects, onBillingServiceDisconnected calls startConnection again
     * with the same callback, so reconnection repeats with no limit. A setup result other than OK,
     * or an exception, gives the callback false.
     */
    private fun startConnection(callback: (result: Boolean) -> Unit) {
        payCallback?.invoke(SHOW_LOG, "开始与 Google Play 建立连接 ")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                payCallback?.invoke(SHOW_LOG, "连接失败，重试连接 ")
                startConnection(callback)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                try {
                    payCallback?.invoke(SHOW_LOG, "Google Play 连接成功 ")
                    callback.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                } catch (e: Exception) {
                    payCallback?.invoke(SHOW_LOG, "连接失败，重试连接 ")
                    callback.invoke(false)
                    e.stackTrace
                }
            }
        })

    }

    /**
     * Looks up exactly one INAPP product by id and uses only the first entry of the result. A
     * non-OK code or an empty list is passed on as null.
     */
    private fun getSkuDetails(purchaseId: String, callback: (skuDetails: ProductDetails?) -> Unit) {

        payCallback?.invoke(SHOW_LOG, "开始获取商品信息  $purchaseId")
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                arrayListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(purchaseId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build())
            ).build()
        billingClient.queryProductDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                payCallback?.invoke(SHOW_LOG, "获取商品信息成功  ${skuDetailsList[0]}")
                callback.invoke(skuDetailsList[0])
            } else {
                payCallback?.invoke(SHOW_LOG,
                    "获取商品信息失败,responseCode=${result.responseCode}, debugMessage=${result.debugMessage}")
                callback.invoke(null)
            }
        }
    }

    /**
     * 3 付款用户运行此方法 消耗成功，不用此函数验证内容， 服务器处理
     */
    private fun consumePurchase(purchase: Purchase) {

        // Consumes the purchase by its token. The outcome decides whether the stored record is
        // removed and which final code the flow's callback receives.
        payCallback?.invoke(SHOW_LOG, "钱已经付出，开始确认消耗商品  ${purchase.originalJson}")
        // Cleared before every request, so a retry started from the ERROR branch below can act on
        // its own response.
        isConsume = false
        try {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build())
            { billingResult, outToken ->
                if (isConsume) return@consumeAsync
                isConsume = true

                payCallback?.invoke(SHOW_LOG, "consumeAsync:" + billingResult.responseCode)

                // OK removes the stored record by orderId and reports the original JSON as
                // success. ITEM_NOT_OWNED reports ERROR_CODE_CONSUME_FAILED and then
                // ERROR_CODE_SUCCESS with a text message, and keeps the stored record.
                when (billingResult.responseCode) {
                    // 购买完成并消耗之后，更新已经支付的商品
                    BillingClient.BillingResponseCode.OK -> {
                        deleteMutableGooglePay(purchase.orderId)
                        payCallback?.invoke(ERROR_CODE_SUCCESS, purchase.originalJson)
                        payCallback = null
                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->{
                        payCallback?.invoke(ERROR_CODE_CONSUME_FAILED, "删除缓存 - ${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n")
                        payCallback?.invoke(ERROR_CODE_SUCCESS, "${billingResult.debugMessage} ${billingResult.responseCode}  -   交给后台判断")
                        payCallback = null
                    }
                    BillingClient.BillingResponseCode.ERROR -> {
                        payCallback?.invoke(SHOW_LOG, "消耗商品失败，开始重试 ${billingResult.debugMessage} ${billingResult.responseCode}")
                        // Retries immediately with no attempt limit, and payCallback stays set
                        // while it retries.
                        consumePurchase(purchase)
                    }
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        payCallback?.invoke(ERROR_CODE_CONSUME_FAILED, "连接断开，重试: ${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n")
                        // Reconnection starts with an empty callback and the lock is released. The
                        // stored record remains for a later requestConsumeGooglePay.
                        startConnection{}
                        payCallback = null
                    }

                    else -> {
                        payCallback?.invoke(ERROR_CODE_CONSUME_FAILED, "${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n")
                        payCallback = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 1：成功起调google 支付
     */
    fun callBackHandle(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Every purchase update resets the busy-rejection count, whether it comes from the client
        // listener or from handlePurchases.
        rePayCount = 0
        payCallback?.invoke(SHOW_LOG, "收到onPurchasesUpdated 回调" +
                ",debugMessage: ${billingResult.debugMessage}" +
                "responseCode： ${billingResult.responseCode}" +
                "   ${if (purchases.isNullOrEmpty())"没有订单信息"else purchases}")
        // An OK update with no purchases removes stored records that have no orderId. It then
        // still falls through to the final else below, which stores a uid-only entry and reports
        // ERROR_CODE_PAY_FAILED.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases.isNullOrEmpty()) {
                payCallback?.invoke(SHOW_LOG,"请求google 查询已付款未消耗的订单，查询结果：单子为空，没有未消耗的单子")
                deleteMutableGooglePayNoId()
            }
        }

        // The first purchase is saved to storage before consuming, so a failed or interrupted
        // consume leaves a record for requestConsumeGooglePay. Only the first purchase in the list
        // is ever handled.
        if (!purchases.isNullOrEmpty() && purchases.first().purchaseState == Purchase.PurchaseState.PURCHASED) {
            payCallback?.invoke(SHOW_LOG,"已付钱，将订单保存到本地:${purchases.first().orderId}")
            updateMutableGooglePay(toUid, purchases.first().purchaseToken, purchases.first().orderId)
        }

        // 判断当前支付商品，并确认消耗
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // If the first purchase under OK is not PURCHASED, for example still pending, no final
            // code is sent and payCallback stays set.
            if (purchases.first().purchaseState == Purchase.PurchaseState.PURCHASED) {
                consumePurchase(purchases.first())
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR && !purchases.isNullOrEmpty()) {

            // payCallback is still set at this point. handlePurchases therefore answers it with
            // ERROR_CODE_PAY_BUSY and raises rePayCount, and does not query again.
            payCallback?.invoke(SHOW_LOG,"开始重试 $purchases")
            payCallback?.let {
                retryPurchases(it)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            // For a cancel, the message carries the first purchase's JSON when purchases exist,
            // and the billing result's message and code otherwise.
            payCallback?.invoke(ERROR_CODE_CANCEL, if (purchases.isNullOrEmpty()) "billingResult: ${billingResult.debugMessage} responseCode：${billingResult.responseCode}" else "purchases: ${purchases.first().originalJson}")
            payCallback = null
        } else{
            // Other outcomes store a record, with token and orderId when available and as a
            // uid-only entry otherwise, and then release the lock with ERROR_CODE_PAY_FAILED.
            if (!purchases.isNullOrEmpty()){
                updateMutableGooglePay(toUid, purchases.first().purchaseToken, purchases.first().orderId)
            }else{
                updateMutableGooglePay(toUid)
            }
            payCallback?.invoke(ERROR_CODE_PAY_FAILED, if (purchases.isNullOrEmpty()) "billingResult: ${billingResult.debugMessage} responseCode：${billingResult.responseCode}" else "purchases: ${purchases.first().originalJson}")
            payCallback = null
        }
    }


    /**
     * 消耗google 支付
     */
    fun requestConsumeGooglePay(maxRetryCount:Int = 4) {
        // Returns at once when MMKVUtils.uid is 0, and also when nothing is stored or the stored
        // list is empty.
        if (MMKVUtils.uid == 0L) return

        val mutableGooglePay: MutableGooglePayData? = MMKVGooglePay.getMutableGooglePay()
        if (mutableGooglePay == null || mutableGooglePay.list == null) {
            return
        }

        mutableGooglePay.list?.size?.let {
            if (it > 0) {
                // Seeding the count near RE_PAY_MAX limits retries. With the default 4,
                // retryPurchases passes (4 < 5). One busy rejection then raises it to 5, and
                // further retryPurchases calls return before callBackHandle resets it.
                rePayCount = maxRetryCount
                retryPurchases { errorCode, payInfoJson ->
                    FileUtils.writeLog("GooglePayHelper requestConsumeGooglePay:$errorCode${if(payInfoJson.isNullOrEmpty()) ""else payInfoJson}")
                    if (errorCode == ERROR_CODE_SUCCESS && !payInfoJson.isNullOrEmpty()) {
                        // The reported JSON is passed as the order. to_uid is read when the result
                        // arrives, so it is the value handlePurchases recovered from storage.
                        requestOrder(orderId = payInfoJson, to_uid = toUid, refresh = {
                            Log.e("GooglePayHelper", "requestConsumeGooglePay success")
                        })
                    }
                }
            }
        }
    }

    /**
     * 主动获取google 盟订单
     */
    private fun retryPurchases(callback: ((errorCode: Int, payInfoJson: String?) -> Unit)) {
        // Uses the same connect-then-act pattern as pay. A failed connection reports
        // ERROR_CODE_CONNECTION_FAILED and clears payCallback.
        if (rePayCount >= RE_PAY_MAX) return
        if (billingClient.isReady) {
            handlePurchases(callback)
        } else {
            startConnection {
                if (it) {
                    handlePurchases(callback)
                } else {
                    callback.invoke(ERROR_CODE_CONNECTION_FAILED, "连接到Google Pay失败")
                    payCallback = null
                }
            }
        }
    }

    /**
     * 主动获取google 盟订单
     */
     fun handlePurchases(callback: ((errorCode: Int, payInfoJson: String?) -> Unit)) {
        // When a flow already holds the lock, the rejection is counted toward RE_PAY_MAX and
        // reported to the caller's callback.
        if (payCallback != null) {
            rePayCount++
            callback.invoke(ERROR_CODE_PAY_BUSY, "retryPurchases 当前已经在支付了")
            return
        }
        // Claiming the lock makes this callback the one that callBackHandle and consumePurchase
        // report progress and the final result to.
        payCallback = callback

        //主动请求后台 是否有未消耗的订单
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()){
                    billingResult: BillingResult, purchases: List<Purchase> ->
                payCallback?.invoke(SHOW_LOG,"主动去请求google有没有未消耗的单子   ${ if (purchases.isEmpty())"没有订单信息"else purchases}")
                // The uid is recovered from the stored record whose orderId matches the first
                // returned purchase, and is -1 when nothing was returned or nothing matches. The
                // query result then goes through callBackHandle exactly like a fresh purchase
                // update.
                toUid = if (!purchases.isEmpty()) {
                    requestMutableGooglePayToUid(purchases.first().orderId)
                } else {
                    -1
                }
                callBackHandle(billingResult, purchases)
        }
    }

    /**
     * 本地存储调用接口的订单数据
     * token 或者 orderId只需要传一个
     */
    private fun updateMutableGooglePay(to_uid: Long, token: String? = null, order: String? = null) {
        // Loads the stored list, creating an empty one if needed, appends an entry unless it
        // counts as a duplicate, and always saves. With a token, a duplicate is any entry with the
        // same token or orderId. Without one, a duplicate is any entry whose orderId, token and
        // json are all empty. isAdd becomes true only if the loop reaches the last index without a
        // break. Example: a list holding only token t1, given t2, reaches i = 0, which is the last
        // index, so t2 is appended; given t1, it breaks at once.
        FileUtils.writeLog("---updateMutableGooglePay--添加：$to_uid,order:$order")
        val mutableGooglePay: MutableGooglePayData = MMKVGooglePay.getMutableGooglePay() ?: MutableGooglePayData()
        if (mutableGooglePay.list == null) {
            mutableGooglePay.list = ArrayList()
        }
        mutableGooglePay.list?.let {
            if (it.size == 0) {
                it.add(ItemMutableGooglePayData(to_uid, order, token))
                FileUtils.writeLog("---updateMutableGooglePay--添加成功 token:$token,order:$order")
            } else {
                if (token.isNullOrEmpty()) {
                    var isAdd = false
                    for ((i, item) in it.withIndex()) {
                        if (item.orderId.isNullOrEmpty() && item.token.isNullOrEmpty() && item.json.isNullOrEmpty()) {
                            break
                        }
                        if (i == it.size - 1) {
                            isAdd = true
                        }
                    }
                    if (isAdd) {
                        it.add(ItemMutableGooglePayData(to_uid))
                        FileUtils.writeLog("---updateMutableGooglePay--添加成功 token.isNullOrEmpty")
                    } else {
                        FileUtils.writeLog("---updateMutableGooglePay--添加重复了 token.isNullOrEmpty")
                    }
                } else {
                    var isAdd = false
                    for ((i, item) in it.withIndex()) {
                        if (item.token == token || item.orderId == order) {
                            break
                        }
                        if (i == it.size - 1) {
                            isAdd = true
                        }
                    }
                    if (isAdd) {
                        it.add(ItemMutableGooglePayData(to_uid, order, token))
                        FileUtils.writeLog("---updateMutableGooglePay--添加成功 token:$token,order:$order")
                    } else {
                        FileUtils.writeLog("---updateMutableGooglePay--添加重复了 token:$token,order:$order")
                    }
                }
            }
        }
        MMKVGooglePay.saveMutableGooglePay(mutableGooglePay)
    }

    /**
     * 删除消耗过的订单数据
     */
    private fun deleteMutableGooglePay(order: String?) {
        // Removes only the first record whose orderId equals order; a null order matches records
        // whose orderId is null. The copy is saved even when nothing matched, but nothing is saved
        // when the stored list is null or empty.
        FileUtils.writeLog("----deleteMutableGooglePay-开始删除单子")
        val mutableGooglePay: MutableGooglePayData? = MMKVGooglePay.getMutableGooglePay()
        val list: ArrayList<ItemMutableGooglePayData> = ArrayList()

        if (mutableGooglePay != null && !mutableGooglePay.list.isNullOrEmpty()) {
            mutableGooglePay.list?.let { list.addAll(it) }
            // Iterates the stored list while removing from the copy, so the loop never changes the
            // list it is iterating.
            for (item in mutableGooglePay.list!!) {
                if (item.orderId == order) {
                    list.remove(item)
                    FileUtils.writeLog("---deleteMutableGooglePay 开始删除单子:$order")
                    break
                }
            }
            mutableGooglePay.list = list
            MMKVGooglePay.saveMutableGooglePay(mutableGooglePay)
        }
    }
    /**
     * 删除沒有订单号的订单数据
     */
    private fun deleteMutableGooglePayNoId() {
        // Removes every record whose orderId is null; records with an empty-string orderId are
        // kept. It works on a copy, as in deleteMutableGooglePay.
        val mutableGooglePay: MutableGooglePayData? = MMKVGooglePay.getMutableGooglePay()
        val list: ArrayList<ItemMutableGooglePayData> = ArrayList()

        if (mutableGooglePay != null && !mutableGooglePay.list.isNullOrEmpty()) {
            mutableGooglePay.list?.let { list.addAll(it) }
            mutableGooglePay.list?.forEach { item ->
                if (item.orderId == null) {
                    list.remove(item)
                    FileUtils.writeLog("---deleteMutableGooglePayNoId 开始删除单子:")

                }
            }
            mutableGooglePay.list = list
            MMKVGooglePay.saveMutableGooglePay(mutableGooglePay)
        }
    }


    /**
     * 获取本地存储给哪个用户，充值的google钱包
     */
    private fun requestMutableGooglePayToUid(order:String?): Long {

        // forEach is inline, so the return inside it exits this function with the first matching
        // record's uid. The result is -1 when nothing is stored or nothing matches.
        val mutableGooglePay: MutableGooglePayData? = MMKVGooglePay.getMutableGooglePay()
        val list: ArrayList<ItemMutableGooglePayData> = ArrayList()
        if (mutableGooglePay != null && !mutableGooglePay.list.isNullOrEmpty()) {
           mutableGooglePay.list?.let { list.addAll(it) }
            mutableGooglePay.list?.forEach { item ->
                if (item.orderId == order) {
                    return item.uid
                }
            }
        }
        return -1
    }
}
