/*
 * Starts a WeChat Pay request from a server JSON reply. The reply's "data" object supplies the app
 * id and the signed payment fields. An IWXAPI is created and registered for that app id, and then
 * a filled PayReq is sent. A null reply does nothing. Any missing field or other failure is
 * swallowed by runCatching, so no request is sent.
 */
package com.landefen.vika.chat.thridparty.pay

import android.app.Activity
import com.landefen.utils.Constants
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 微信支付帮助类
 */
class WeChatPayHelper {
    /**
     * This is replaced with a new API instance on each startPay call.
     */
    private var wxapi: IWXAPI? = null

    fun startPay(activity: Activity?, jsonObject: JSONObject?, refresh: () -> Unit) {
        jsonObject?.run {
            runCatching {
                val data = getJSONObject("data")
                // A non-empty "appid" in the reply overwrites the stored constant for later calls.
                // A missing or empty one falls back to the stored value.
                var appid: String? = if (data.has("appid")) data.getString("appid") else null
                if (appid.isNullOrEmpty()) {
                    appid = Constants._APP_ID_WECHAT_PAY_
                } else {
                    Constants._APP_ID_WECHAT_PAY_ = appid
                }
                wxapi = WXAPIFactory.createWXAPI(activity, appid, false)
                wxapi?.registerApp(appid)

                // getString throws on a missing key, so sendReq is never reached if any payment
                // field is absent.
                val partnerId = data.getString("partnerid")
                val prepayId = data.getString("prepayid")
                val `package` = data.getString("package")
                val noncestr = data.getString("noncestr")
                val timestamp = data.getString("timestamp")
                val sign = data.getString("sign")

                val req = PayReq()
                req.appId = appid
                req.partnerId = partnerId
                req.prepayId = prepayId
                req.packageValue = `package`
                req.nonceStr = noncestr
                req.timeStamp = timestamp
                req.sign = sign

                // 发起请求，调起微信前去支付
                wxapi?.sendReq(req)
            }
        }
    }
}
