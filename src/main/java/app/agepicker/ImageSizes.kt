/*
 * Holds a fixed 78 dp size, used as the crowd chart height.
 */
package app.agepicker

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ImageSizes {
    val IconSize: Dp = 78.dp
}
