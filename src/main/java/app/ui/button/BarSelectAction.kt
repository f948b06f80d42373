package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The button sizes: minimum height and the padding around the body.
 */
enum class BarSelectAction(val minHeight: Dp, val contentPadding: PaddingValues) {
    Small(36.dp, PaddingValues(horizontal = 16.dp, vertical = 6.dp)),
    Large(ButtonThemeDefaults.minHeight, PaddingValues(horizontal = 24.dp, vertical = 12.dp)),
    Floating(56.dp, PaddingValues(horizontal = 20.dp, vertical = 16.dp)),
}
