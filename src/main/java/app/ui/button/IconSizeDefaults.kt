/*
 * Icon sizes; largeSize is the default size of ClickableIconButton.
 */
package app.ui.button

import androidx.compose.ui.unit.dp

object IconSizeDefaults {
    val smallSize = 24.dp
    val largeSize = 34.dp
}
