/*
 * Press states that clickableScale switches between to drive its shrink animation.
 */
package com.landefen.vika.compose.extra

enum class ButtonState { Pressed, Idle }
