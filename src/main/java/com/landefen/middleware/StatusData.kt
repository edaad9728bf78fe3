/*
 * Wraps a status string; onSuccess and onFailed branch on isSuccess.
 */
package com.landefen.middleware

import java.util.Locale

data class StatusData(val status: String)

/**
 * "OK" and "Ok" pass; "okay", a null status and a null StatusData fail.
 */
fun StatusData?.isSuccess() = this?.status?.lowercase(Locale.ROOT) == "ok"

fun StatusData?.onSuccess(successHandler: () -> Unit) {
    if (isSuccess()) successHandler()
}

fun StatusData?.onFailed(failedHandler: () -> Unit) {
    if (!isSuccess()) failedHandler()
}
