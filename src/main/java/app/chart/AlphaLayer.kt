/*
 * Adds a graphics layer that draws the modified content at the given alpha.
 */
package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal fun Modifier.alphaLayer(alpha: Float): Modifier {
    return this.graphicsLayer { this.alpha = alpha }
}
