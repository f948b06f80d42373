/*
 * Bundles the colors of a circular chart and derives a sweep gradient brush from two of them.
 * Equality and hashing cover only the four constructor colors.
 */
package app.performance.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Immutable
class PerformanceChartColors(
    val backgroundColor: Color,
    val startColor: Color,
    val endColor: Color,
    /**
     * the color of the text in the center of the circle
     */
    val textColor: Color
) {
    /**
     * A Compose sweep gradient starts at the right and turns clockwise. endColor fills up to 0.73
     * of the turn, switches to startColor within 0.005, holds it until 0.76, and then fades back
     * to endColor at 1.
     */
    val brush = Brush.sweepGradient(
        0f to endColor,
        0.73f to endColor,
        0.735f to startColor,
        0.76f to startColor,
        1f to endColor,
    )

    /**
     * The brush is left out because it follows entirely from the colors compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformanceChartColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four colors in the same order with multiplier 31, so equal objects
        // hash alike.
        var result = backgroundColor.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "PerformanceGoalCircularChartColorsUIModel(backgroundColor=$backgroundColor, startColor=$startColor, endColor=$endColor, textColor=$textColor)"
    }


}
