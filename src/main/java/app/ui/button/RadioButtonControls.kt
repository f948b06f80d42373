/*
 * Wraps the Material 3 RadioButton so its selected, unselected and both disabled colors come from
 * the theme object in ThemeLocals.dimensLocal. Selection, click handling, the enabled flag, the
 * modifier and the interaction source pass through unchanged.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals

/**
 * The default interaction source is remembered per call site, so press and hover state survive
 * recomposition; pass your own to observe or share those interactions.
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    
    val theme = ThemeLocals.dimensLocal.current
    
    // The named colors argument matches only the Material 3 overload, so this call does not
    // recurse into the wrapper.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = theme.primary500,
            unselectedColor = theme.neutral600,
            disabledSelectedColor = theme.primary200,
            disabledUnselectedColor = theme.neutral200
        ),
        interactionSource = interactionSource
        
    )
}
