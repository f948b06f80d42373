/*
 * Holds a small spacing size and an indicator width in dp.
 */
package app.ui.schedule

import androidx.compose.ui.unit.dp

object SpacingDimens {
    val spacingSmall = 8.dp
    val indicatorWidth = 4.dp
}
