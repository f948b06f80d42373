/*
 * Holds the 1.dp thickness PlusButtonIndicatorDrawer uses for its line.
 */
package app.booking

import androidx.compose.ui.unit.dp

internal object DividerDimens {
    val width = 1.dp
}
