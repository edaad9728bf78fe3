package com.landefen.utils.ext

// Logging is disabled; the message is discarded.
fun String?.log(tag: String = "vikalog") {
}
