/*
 * Runs an Alipay payment for a server-issued order string on a new thread, then switches to the UI
 * thread to report the result. A success runs the refresh callback and then shows a success toast.
 * Any other outcome shows a failure toast.
 */
package com.landefen.vika.chat.thridparty.pay

import android.app.Activity
import android.text.TextUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.chat.utils.Log
import com.alipay.sdk.app.PayTask

/*
 * 阿里支付帮助类
 */
class AliPayHelper {
    fun doAliPay(activity: Activity, orderInfo: String?, refresh: () -> Unit) {
        val alipayRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val payResult = PayResult(result)
            val resultStatus = payResult.resultStatus
            // Only the status string "9000" counts as success; every other status, including a
            // null one, takes the failure branch.
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.runOnUiThread {
                    refresh.invoke()
                    activity.toast("支付成功")
                }
            } else {
                activity.runOnUiThread { activity.toast("支付失败") }
            }
        }

        val thread = Thread(alipayRunnable)
        thread.start()
    }
}
