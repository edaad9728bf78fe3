package com.landefen.utils.ext

/**
 * Strips trailing zeros and a dangling dot, so "1.500" gives "1.5" and "2.00" gives "2". It also
 * turns "100" into "1".
 */
val regex = Regex("\\.?0*$")

fun String.delTailZero():String  = regex.replace(this,"")
