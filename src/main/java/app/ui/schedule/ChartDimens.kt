/*
 * Holds two fixed chart sizes shared as one object.
 */
package app.ui.schedule

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChartDimens {
    val smallSize: Dp = 49.dp

    val largeSize: Dp = 52.dp
}
