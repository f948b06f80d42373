/*
 * Defines a four-sided outline whose top and right edges follow the bounds, while the left side
 * slants outward from top to bottom.
 */
package app.ui.schedule

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Stable
object SlantedShape: Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(Path().apply {
            moveTo(
                x = size.width * 15 / 125f,
                y = 0f,
            )
            lineTo(
                x = size.width,
                y = 0f,
            )
            lineTo(
                x = size.width,
                y = size.height
            )
            // For a width of 125, the top edge starts at x = 15 and the bottom-left corner sits at
            // x = -20, outside the left bound.
            lineTo(
                x = -(size.width * 20 / 125f),
                y = size.height,
            )
            close()
        })
    }
}
