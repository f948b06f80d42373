/*
 * Position and size of a laid-out node, all in pixels.
 */
package app.measure

import androidx.annotation.Px
import androidx.compose.runtime.Immutable

@Immutable
data class NodeMeasureResult(
    @Px val x: Int,
    @Px val y: Int,
    @Px val width: Int,
    @Px val height: Int
)
