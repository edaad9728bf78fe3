/*
 * Closed or open state held as singleton objects, so a when over it can be exhaustive.
 */
package com.landefen.vika.compose.extra

sealed class SwitchState {

    object CLOSE : SwitchState()
    object OPEN : SwitchState()
}
