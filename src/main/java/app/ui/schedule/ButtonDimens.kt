/*
 * Holds two fixed padding sizes in density-independent pixels for buttons.
 */
package app.ui.schedule

import androidx.compose.ui.unit.dp

object ButtonDimens {
    val paddingLarge = 16.dp
    val paddingMedium = 14.dp
}
