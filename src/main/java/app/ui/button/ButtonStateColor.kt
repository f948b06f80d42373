/*
 * The colour a button part uses when enabled and when disabled.
 */
package app.ui.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ButtonStateColor(
    val enabled: Color,
    val disabled: Color,
)
