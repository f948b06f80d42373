/*
 * Fixed time-label dimensions: three dp sizes and a 12 by 20 dp pill.
 */
package app.ui.banner

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object TimeLabelSizes {
    val smallSize = 30.dp
    val mediumSize = 60.dp
    val largeSize = 80.dp
    val pillSize = DpSize(12.dp, 20.dp)
}
