/*
 * Wraps the Material 3 Switch with fixed colors: thumb and unchecked track colors come from the
 * theme in ThemeLocals.dimensLocal, the checked track uses a literal color, and borders are
 * transparent in every state set here. Checked state, callback, enabled flag, modifier and
 * interaction source pass through unchanged.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals

/**
 * A null onCheckedChange is forwarded as is, which leaves the Material 3 switch showing its state
 * without reacting to clicks itself.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    
    val theme = ThemeLocals.dimensLocal.current
    
    // Disabled thumb and track colors are not set, so they keep SwitchDefaults values.
    // thumbContent = null draws a plain thumb with no icon.
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = null,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = SwitchDefaults.colors(
            checkedThumbColor = theme.neutral0,
            checkedTrackColor = Color(0xFF34C759),
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = theme.neutral600,
            uncheckedTrackColor = theme.neutral300,
            uncheckedBorderColor = Color.Transparent,
            disabledCheckedBorderColor = Color.Transparent,
            disabledUncheckedBorderColor = Color.Transparent
        )
    )
}
