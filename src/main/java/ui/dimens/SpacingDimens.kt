/*
 * Holds a shared 8.dp padding constant for layouts.
 */
package ui.dimens

import androidx.compose.ui.unit.dp

object SpacingDimens {
    val padding = 8.dp
}
