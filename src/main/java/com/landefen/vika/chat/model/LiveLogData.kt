/*
 * Carries a non-null list of LiveLog entries, an optional valid-day text and a status.
 */
package com.landefen.vika.chat.model

data class LiveLogData(
        val live_log: List<com.landefen.vika.chat.model.LiveLog>,
        val live_log_valid_day_text: String?,
        val status: String
)
