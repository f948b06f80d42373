package app.ui3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content, then a vertical gradient over it from transparent at the top to [color] at the bottom.
 */
class GradientOverlayDrawer(private val color: Color) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) = scope.run {
        // The content is drawn first so the gradient rect lands on top of it. Reversing the order
        // would paint the content over the gradient.
        drawContent()

        val colorStops = arrayOf(
                0F to Color.Transparent,
                1F to color
        )
        drawRect(brush = Brush.verticalGradient(colorStops = *colorStops))
    }
}
