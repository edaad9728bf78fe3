/*
 * Wraps a single nullable accost_text string as a data class.
 */
package com.landefen.vika.chat.db.model

data class ChatAccostTextData(
    val accost_text: String?
)
