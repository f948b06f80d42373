/*
 * Lays out a row of equally wide vertical bars, each a column holding a theme-colored fill area
 * above a small shape-backed dot. BarChart feeds a fixed list of height fractions to Bar, which
 * passes each fraction and the color to BarColorDrawer for drawing behind a spacer.
 */
package app.chart2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape

@Composable
fun BarChart(modifier: Modifier = Modifier) {
    // Remembered so the list survives recomposition. It has 17 entries, and the leading null maps
    // to 0f, so the first bar gets a zero fraction.
    val preRandomData = remember {
        listOf( null,0.4f, 0.45f,0.9f,0.9f, 0.5f,  0.35f,  0.5f,  0.4f,  0.4f,  0.35f,  0.65f,  0.75f,  1.0f,  1.0f,  0.95f,  0.55f)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each bar gets weight 1f, so with 17 entries each bar receives one seventeenth of the row
        // width.
        preRandomData.forEach { item->
            Bar(
                heightFraction = item?:0f, modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )
        }
    }
}
@Composable
fun Bar(
    heightFraction: Float,
    modifier: Modifier = Modifier
) {
    val c = ThemeLocals.dimensLocal.current.barColor
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val viewPortSize = Spacing.spacing8
        // Weight 1f gives this spacer whatever height remains after the dot and spacing. The
        // drawer is rebuilt only when the fraction or the color changes.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .width(viewPortSize)
                .drawBehind(remember(heightFraction, c) { BarColorDrawer(heightFraction, c) })
        )
        Spacer(
            modifier = Modifier
                .size(viewPortSize, viewPortSize)
                .backgroundWithShape(ThemeLocals.shapesLocal.current.dotShape)
        )
    }
}
