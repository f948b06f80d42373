/*
 * Wraps the Material 3 Button with the app's minimum size, pill shape and theme colours, so
 * callers pass only the text, the click action and the enabled state.
 */
package app.ui.button

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals

/**
 * The app's primary button with a text label: the brand colour filled, pill shaped, at least
 * [ButtonThemeDefaults.minHeight] high.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The enabled and disabled states switch between the brand token and the neutral tokens for
    // both the container and the content.
    val colors = ThemeLocals.dimensLocal.current
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = ButtonThemeDefaults.minWidth,
            minHeight = ButtonThemeDefaults.minHeight,
        ),
        enabled = enabled,
        shape = ButtonDefaults2.CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.primary500,
            contentColor = colors.neutral900,
            disabledContainerColor = colors.neutral200,
            disabledContentColor = colors.neutral500,
        ),
    ) {
        // No colour is set here, so the text takes the content colour Button provides for its
        // enabled or disabled state.
        Text(text = text, style = ThemeLocals.typographyLocal.current.button)
    }
}
