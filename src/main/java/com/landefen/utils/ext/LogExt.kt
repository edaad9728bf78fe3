package com.landefen.utils.ext

// Logging is disabled; the message is discarded.
fun String?.log(tag: String = "vikalog") {
}

// The same as a plain call, as most callers write it.
@JvmName("logMessage")
fun log(msg: String?, tag: String = "vikalog") = msg.log(tag)
