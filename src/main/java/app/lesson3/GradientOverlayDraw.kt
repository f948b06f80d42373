package app.lesson3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then a vertical gradient from transparent to the given color over it
class GradientOverlayDraw(val color: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.run {
        // Content draws first so the gradient lies on top, clear at the top and solid at the
        // bottom.
        drawContent()
        drawRect(
            brush = Brush.verticalGradient(
                0f to Color.Transparent,
                1f to color,
            )
        )
    }
}
