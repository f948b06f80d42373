/*
 * Copies the dropdown's current alpha and uniform scale into a graphics layer, adding shadow
 * elevation, the given shape and clipping.
 */
package app.dropdown

import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class PopupScaleBlock(
    private val state: AnimatedDropdownState,
    private val elevation: Dp,
    private val shape: Shape,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = state.alpha
        scope.scaleY = state.scale
        scope.scaleX = state.scale
        // shadowElevation takes pixels, so the Dp is converted with the scope's density.
        scope.shadowElevation = with(scope) { elevation.toPx() }
        scope.shape = shape
        // Clipping to the shape keeps content and background inside its outline.
        scope.clip = true
        scope.ambientShadowColor = DefaultShadowColor
        scope.spotShadowColor = DefaultShadowColor
    }
}
