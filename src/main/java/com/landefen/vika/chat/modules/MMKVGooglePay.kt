/*
 * Keeps one MutableGooglePayData per user in default MMKV storage, keyed by a fixed prefix plus
 * the current uid, so reads return only that user's record.
 */
package com.landefen.vika.chat.modules

import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.model.MutableGooglePayData
import com.tencent.mmkv.MMKV

object MMKVGooglePay {
    private const val MUTABLE_GOOGLE_PAY = "mutable_google_pay"

    fun saveMutableGooglePay(data: MutableGooglePayData) {
        MMKV.defaultMMKV().encode(MUTABLE_GOOGLE_PAY + MMKVUtils.uid, data)
    }

    fun getMutableGooglePay(): MutableGooglePayData? {
        return MMKV.defaultMMKV().decodeParcelable(MUTABLE_GOOGLE_PAY + MMKVUtils.uid, MutableGooglePayData::class.java)
    }

}
