/*
 * Shared size constants; thumbnailSize is the placeholder icon's height.
 */
package app.ui3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimensions {
    val thumbnailSize: Dp = 65.dp
}
