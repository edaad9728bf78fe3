package com.landefen.middleware

/**
 * Wraps a single status string as it comes from the response.
 */
data class StatusData(val status: String)
