/*
 * Closed or open flag, where CLOSE has ordinal 0 and OPEN has ordinal 1.
 */
package com.landefen.vika.compose.extra

enum class Status { CLOSE, OPEN }
