/*
 * Links layout and drawing to Compose state: one modifier rotates content by a state's angle, and
 * the other records the node's pixel height.
 */
package app.chart

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged

internal fun Modifier.chevronRotation(chevronRotation: State<Float>): Modifier {
    return this.graphicsLayer { rotationZ = chevronRotation.value }
}

internal fun Modifier.trackInfoHeight(infoHeight: MutableIntState): Modifier {
    return this.onSizeChanged { infoHeight.intValue = it.height }
}
