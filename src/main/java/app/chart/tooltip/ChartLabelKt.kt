/*
 * Draws a chart label as a row with a filled dot in the given color followed by the label text in
 * contentColor. Both are vertically centered on a background whose color comes from the theme.
 */
package app.chart.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * The color parameter fills only the dot. The row background always uses the theme's
 * labelBackground, and shape applies only to that background.
 */
@Composable
fun ChartLabel(
    label: String,
    contentColor: Color,
    color: Color,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape
) {
    Row(
        modifier = modifier
            .background(
                shape = shape,
                color = ThemeLocals.dimensLocal.current.labelBackground
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the drawn area stays gap by gap and the start padding adds
        // to the row width. drawCircle with no radius fills the circle inscribed in that square.
        Canvas(
            modifier = Modifier
                .padding(start = Spacing.spacing4)
                .size(TooltipSpacing.gap)
                .align(Alignment.CenterVertically),
            onDraw = {
                drawCircle(color = color)
            }
        )
        Text(
            text = label,
            modifier = Modifier.padding(
                horizontal = Spacing.spacing4,
                vertical = Spacing.spacing2
            ),
            color = contentColor,
            style = ThemeLocals.typographyLocal.current.labelStyle
        )
    }
}
