/*
 * Holds a status string and an optional nested config, which carries intro and title text and a
 * nullable list of PayConfig entries.
 */
package com.landefen.vika.chat.model

data class GamePayConfigData(
    val game_plus_config: GamePayConfig?,
    val status: String
) {
    data class GamePayConfig(
        val intro: String?,
        val plus_config: List<PayConfig>?,
        val title: String?
    ) {
        /**
         * Every field is a nullable string, so number stays unparsed text.
         */
        data class PayConfig(
            val number: String?,
            val number_text: String?,
            val plus_type: String?,
            val title: String?
        )
    }
}
