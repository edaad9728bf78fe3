/*
 * Keeps one timeout and one retry count per request; Volley reads them for each attempt and
 * updates them through retry.
 */
package com.landefen.vika.chat.http

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Retry rule of the app's requests: each retry waits longer than the one before, by
 * backoffMultiplier (5000 ms with 1f: 5 s, 10 s, 20 s ...), and after maxNumRetries retries the
 * last error goes to the request's error listener.
 */
class DefaultRetryPolicy(
    initialTimeoutMs: Int,
    private val maxNumRetries: Int,
    private val backoffMultiplier: Float
) : RetryPolicy {

    private var currentTimeoutMs = initialTimeoutMs
    private var currentRetryCount = 0

    override fun getCurrentTimeout(): Int = currentTimeoutMs

    override fun getCurrentRetryCount(): Int = currentRetryCount

    fun getBackoffMultiplier(): Float = backoffMultiplier

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        currentRetryCount++
        currentTimeoutMs += (currentTimeoutMs * backoffMultiplier).toInt()
        // With maxNumRetries 2, the first two calls return and Volley tries again. The third call
        // raises the count to 3 and rethrows the error.
        if (currentRetryCount > maxNumRetries) {
            throw error
        }
    }
}
