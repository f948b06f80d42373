/*
 * Holds a draw lambda that paints the content first and then overlays a vertical black scrim,
 * darkening from 10% alpha at the top to 75% at the bottom.
 */
package app.chart

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Page-change callback that ignores the page index
private val ignorePage: (Int) -> Unit = {}

object GradientBackdrop {
    val LoginWelcomeScreen: ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(
        brush = Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.10f),
            1f to Color.Black.copy(alpha = 0.75f),
        )
    )
}
}
