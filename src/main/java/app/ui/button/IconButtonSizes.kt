/*
 * Sizes used by IconButton: the minimum touch square and the icon size.
 */
package app.ui.button

import androidx.compose.ui.unit.dp

object IconButtonSizes {
    val minTouchSize = 40.dp
    val iconSize = 24.dp
}
