/*
 * Draws the wrapped content first and then lays a vertical gradient over it, running from
 * transparent at the top to the overlay color.
 */
package Y9

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientOverlayDrawer(private val overlayColor: Color) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Stops are fractions of the height: clear at 0, reaching the overlay color at 0.9, with
        // the final color held to the bottom.
        val colorStops = arrayOf(
            0f to Color.Transparent,
            0.9f to overlayColor,
        )
        scope.drawRect(brush = Brush.verticalGradient(*colorStops))
    }
}
