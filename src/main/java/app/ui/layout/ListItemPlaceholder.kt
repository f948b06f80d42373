/*
 * Provides a modifier that animates only the alpha of whatever it wraps, through a graphics layer,
 * so the row's layout and content stay unchanged.
 */
package app.ui.layout

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** A list row standing in for one still loading: it pulses between faint and full while shown. */
fun Modifier.listItem(): Modifier = composed {
    // composed gives each place the modifier is used its own remembered transition.
    val transition = rememberInfiniteTransition(label = "List item placeholder")
    // Alpha moves linearly from 0.4 to 1 over 800 ms and then reverses, so one faint-full-faint
    // cycle takes 1600 ms.
    val alpha = transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800, easing = LinearEasing), RepeatMode.Reverse),
        label = "Placeholder alpha",
    )
    // Reading alpha.value inside the graphicsLayer block applies each frame's change in the draw
    // phase without recomposing the row.
    graphicsLayer { this.alpha = alpha.value }
}
