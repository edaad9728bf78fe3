/*
 * Callback pair: one delivers a possibly null value, the other an error code.
 */
package com.landefen.utils.middleware

interface OaidListener {
    fun oaid(oaid: String?)

    fun err(code: Int)
}
