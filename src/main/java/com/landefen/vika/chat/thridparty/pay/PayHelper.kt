/*
 * Requests a recharge order from the server and hands it to the payment route named in the reply.
 * startPay builds a query from the channel bean, user, optional recipient and optional region, and
 * passes it through ApiUtils.getApiPlusTo. It then shows the loading popup and queues a Volley
 * JsonObjectRequest on the shared request queue. The decoded reply's "type" chooses Google Play,
 * Alipay, a web page, or a plain refresh. Every route hides the loading popup here except
 * google_app, which leaves it shown.
 */
package com.landefen.vika.chat.thridparty.pay

import android.app.Activity
import com.landefen.utils.AppUtils
import com.landefen.utils.GlobalContext
import com.landefen.utils.ext.log
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.utils.ApiUtils
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * 充钻石帮助类
 */
object PayHelper {
    fun startPay(
        activity: Activity?,
        u: String,
        payTypeListBean: PayConfigData.PlusConfigBean.ChannelBean.ChannelListBean,
        productId: String?,
        toUid: Long,
        s: String? = null,
        bean: String? = null,
        refresh: () -> Unit
    ) {
        // A null activity returns before anything is shown or sent.
        val act = activity ?: return

        // A null or empty plus_type on the channel is sent as "1".
        val plus_type =
            if (payTypeListBean.plus_type.isNullOrEmpty()) "1" else payTypeListBean.plus_type
        var rechargeUrl = "&bean=${bean}&u=${u}" +
                "&type=${payTypeListBean.type}&method=${payTypeListBean.method}" +
                "&type_channel=${payTypeListBean.type_channel}" +
                "&plus_type=${plus_type}"
        // -1 means no recipient; for example, a toUid of 42 appends "&to_uid=42".
        if (toUid != -1L) {
            rechargeUrl += "&to_uid=${toUid}"
        }

        // The region is added only when s is neither null nor empty.
        if (!s.isNullOrEmpty()) {
            rechargeUrl += "&region=${s}"
        }

        rechargeUrl = ApiUtils.getApiPlusTo(rechargeUrl)

        rechargeUrl.log("rechargeUrl")

        // 从服务端获取支付id等参数
        PopLoading.getInstance().setText(act.getString(R.string.pop_loading)).show(act)

        // A null request body makes Volley send this as a GET.
        val jsonRequest =
            JsonObjectRequest(rechargeUrl, null, Response.Listener { response ->
                try {
                    // decodeJson can return null; the elvis branch below then hides the popup,
                    // since run only yields null when jsonObject is null.
                    val jsonObject = MySingleton.decodeJson(act, response)

                    jsonObject?.run {
                        // getString throws if "type" is missing, and the catch below then hides
                        // the popup. A type that matches no branch leaves the popup shown.
                        when (getString("type")) {
                            "google_app" -> {
                                // The loading popup is not hidden on this route.
                                GooglePayHelper.startPay(
                                    act,
                                    productId,
                                    toUid,
                                    refresh
                                )
                            }
                            "ali_app" -> {
                                PopLoading.getInstance().hide(act)
                                // Here "data" is a plain order string passed straight to the
                                // Alipay SDK.
                                val orderInfo = getString("data")

                                AliPayHelper().doAliPay(act, orderInfo, refresh)
                            }
                            "h5" -> {
                                PopLoading.getInstance().hide(act)
                                // The h5 route expects "data" to be an object that carries a
                                // "url".
                                val data = getJSONObject("data")
                                val url = data.getString("url")

                                AppUtils.openWeb(
                                    act,
                                    url,
                                    act.resources.getString(R.string.recharge)
                                )
                            }
                            "diamond" -> {
                                PopLoading.getInstance().hide(act)
                                // No external payment is involved for diamond; the caller just
                                // refreshes.
                                refresh.invoke()
                            }
                        }
                    }
                        ?: PopLoading.getInstance().hide(act)
                } catch (e: Exception) {
                    // Any parsing or dispatch exception still removes the popup.
                    e.printStackTrace()
                    PopLoading.getInstance().hide(act)
                }
            }, Response.ErrorListener { e ->
                runCatching {
                    // Tries to decode the error body. runCatching swallows failures, such as a
                    // missing network response, so the popup below is always hidden.
                    MySingleton.decodeRealJson(GlobalContext.mContext, JSONObject(e?.networkResponse?.data?.decodeToString()) )
                }

                PopLoading.getInstance().hide(act)
            })

        jsonRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3, 1.0f
        )

        MySingleton.requestQueue?.add(jsonRequest)
    }
}
