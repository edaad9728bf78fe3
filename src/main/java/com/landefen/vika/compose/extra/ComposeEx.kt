/*
 * Small Compose helpers: fixed-size spacers, conversions between dp, sp and pixels using
 * LocalDensity, and two click modifiers. clickableScale builds on clickableNoShadow. It adds a
 * pointer handler that flips a remembered ButtonState on each down and up, and animates a scale
 * between 1.0 and 0.80 from that state. Both click modifiers use composed, so each element that
 * applies them keeps its own remembered state.
 */
package com.landefen.vika.compose.extra

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun WidthSpacer(value: Dp) {
    Spacer(Modifier.width(value))
}

@Composable
fun HeightSpacer(value: Dp) {
    Spacer(Modifier.height(value))
}

/**
 * value is in dp, as all callers pass it (e.g. dp2sp(12f)).
 */
@Composable
fun dp2sp(value: Float): TextUnit {
    // toSp divides by the font scale, so at font scale 2 a value of 12 dp gives 6 sp.
    return with(LocalDensity.current) {
        value.dp.toSp()
    }
}

/** The receiver form callers also write: 22f.dp2sp(). */
@Composable
@JvmName("dp2spOf")
fun Float.dp2sp(): TextUnit = dp2sp(this)

@Composable
fun dp2px(value: Dp): Int {
    return with(LocalDensity.current) {
        // Rounds to the nearest whole pixel, so at density 2.75 a value of 10 dp (27.5 px) becomes
        // 28.
        value.roundToPx()
    }
}

fun Modifier.clickableScale(
    onClick: () -> Unit
): Modifier = composed {

    val buttonState =
        remember { mutableStateOf(ButtonState.Idle) }
    // Reading .value here recomposes the modifier on each animation frame.
    val scale = animateFloatAsState(
        targetValue = if (buttonState.value == ButtonState.Pressed) 0.80f
        else 1.0f, label = ""
    ).value

    // The click still comes from clickableNoShadow, and the pointer handler below only changes the
    // visual state.
    clickableNoShadow(onClick = onClick)
        .scale(scale = scale)
        .pointerInput(buttonState.value) {
            // pointerInput is keyed on the state, so each new value restarts this block, which
            // then waits for the opposite event.
            awaitPointerEventScope {

                // Toggle between pressed and idle on the next down / up event
                buttonState.value = if (buttonState.value == ButtonState.Pressed) {
                    // A cancellation also leads to Idle, so the element does not stay shrunk.
                    waitForUpOrCancellation()
                    ButtonState.Idle
                } else {
                    // Passing false lets it see a down even after another handler has consumed it.
                    awaitFirstDown(false)
                    ButtonState.Pressed
                }
            }
        }
}

fun Modifier.clickableNoShadow(
    onClick: () -> Unit
) = composed {
    // Remembered so that the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // A null indication shows no ripple or other press feedback.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
