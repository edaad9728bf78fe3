package com.landefen.middleware

import java.io.Serializable

/**
 * The notice the server sends as app_notice (and live_notice). Each entry of custom fills the
 * next "[##]" placeholder of content with its title and links it to its action.
 * privacy_checked == 1 pre-ticks the privacy box on the login screen.
 */
data class AppNotice(
    val title: String?,
    val content: String,
    val custom: List<Custom>?,
    val privacy_checked: Int?,
) : Serializable {
    /**
     * action names the agreement page the link opens, e.g. "user/service-agreement".
     */
    data class Custom(val action: String?, val title: String) : Serializable
}
