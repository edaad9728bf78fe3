/*
 * Holds a nullable string-to-string map under key, plus time and language strings.
 */
package com.landefen.vika.chat.model

import java.util.HashMap

data class InternationalLanguageData(
    val key: HashMap<String,String>?,
    val time: String?,
    val language: String?
)
