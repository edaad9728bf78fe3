/*
 * Reads three keys from the result map. A null map or a missing key leaves that field null, which
 * toString prints as "null".
 */
package com.landefen.vika.chat.thridparty.pay

/**
 * 支付宝 payV2 返回的结果表：resultStatus（"9000" 为成功）、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
