/*
 * Holds a response carrying nullable _sign, _random and status strings.
 */
package com.landefen.vika.chat.model

data class BaseEncryptionData(
    val _sign: String?,
    val _random: String?,
    val status: String?
)
