package app.ui5

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Returns a color with specified alpha and caches the result. The result is recomputed if either
 * the color or the alpha changes.
 *
 * Example:
 * ```
 * val colorWithAlpha = colorWithAlpha(ColorDarkRed, .5f)
 * ```
 *
 * @param alpha float between 1 and 0 representing opacity
 * @return Color with specified alpha
 */
@Composable
fun colorWithAlpha(
    color: Color,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float
): Color =
    remember(color, alpha) {
        // copy replaces the alpha rather than scaling it: a 0.8-alpha color with 0.5 gives 0.5.
        color.copy(alpha = alpha)
    }
