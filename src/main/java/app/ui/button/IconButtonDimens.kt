/*
 * Holds the fixed sizes shared by the circular icon buttons.
 */
package app.ui.button

import androidx.compose.ui.unit.dp

object IconButtonDimens {
    val MinSize = 54.dp
    val IconSize = 24.dp
    val ShadowElevation = 3.dp
}
