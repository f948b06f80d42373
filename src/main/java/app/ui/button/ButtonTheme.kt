/*
 * The ripple plus an enabled/disabled colour pair for each button part; background, border and
 * both selected-state pairs may be null.
 */
package app.ui.button

import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Immutable

@Immutable
data class ButtonTheme(
    val ripple: RippleConfiguration,
    val foreground: ButtonStateColor,
    val background: ButtonStateColor?,
    val border: ButtonStateColor?,
    val spinner: ButtonStateColor,
    val selectedForeground: ButtonStateColor? = null,
    val selectedBackground: ButtonStateColor? = null,
)
