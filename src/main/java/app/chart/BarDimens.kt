/*
 * Holds the shared default bar width and corner radius, both 16 dp.
 */
package app.chart

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BarDimens {
    val defaultWidth: Dp = 16.dp
    val defaultCornerRadius: Dp = 16.dp
}
