package com.landefen.utils.ext

/**
 * Strips trailing zeros and a dangling dot, so "1.500" gives "1.5" and "2.00" gives "2". A number
 * without a dot, such as "100", is left as it is.
 */
val regex = Regex("\\.?0*$")

fun String.delTailZero():String  = if (contains('.')) regex.replace(this,"") else this
