/*
 * App-wide helpers; getAIMOId converts the MMKVUtils uid to a string on each call.
 */
package com.landefen.vika.chat.utils

import com.landefen.utils.MMKVUtils

object CommonUtils {

    /**
     * The id the user's ordered KTV songs are kept under: the user's uid.
     */
    fun getAIMOId(): String = MMKVUtils.getUid().toString()
}
