/*
 * Wraps the Material 3 Checkbox so that every caller gets the theme's colours from
 * ThemeAccessors.dimens, and passes all other arguments through unchanged.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

/**
 * The default interaction source is remembered, so each call site keeps the same instance across
 * recompositions.
 */
@Composable
fun StyledCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The colours are passed by position, so their order must match the CheckboxColors
    // constructor; here the unchecked box, enabled or disabled, is transparent, so only its border
    // shows.
    val colors = CheckboxColors(
        ThemeAccessors.dimens.checkmarkColor,
        ThemeAccessors.dimens.checkmarkColor,
        ThemeAccessors.dimens.checkedColor,
        Color.Transparent,
        ThemeAccessors.dimens.disabledColor,
        Color.Transparent,
        ThemeAccessors.dimens.disabledColor,
        ThemeAccessors.dimens.checkedColor,
        ThemeAccessors.dimens.borderColor,
        ThemeAccessors.dimens.disabledColor,
        ThemeAccessors.dimens.disabledBorderColor,
        ThemeAccessors.dimens.disabledColor,
    )

    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}
