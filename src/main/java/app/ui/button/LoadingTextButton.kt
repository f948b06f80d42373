package app.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals

/**
 * The default text button with a loading state: while [isLoading] a spinner stands in for the
 * text and the button takes no clicks.
 */
@Composable
fun TextButtonDefault(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        TextButtonDefault(
            text = if (isLoading) "" else text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled && !isLoading,
        )
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonThemeDefaults.spinnerSize),
                color = ThemeLocals.dimensLocal.current.primary,
            )
        }
    }
}
