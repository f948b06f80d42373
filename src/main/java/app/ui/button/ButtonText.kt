package app.ui.button

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals

/** A button's text label in the button typography and the foreground colour of [colors]. */
@Composable
fun buttonText(text: String, enabled: Boolean, colors: ButtonTheme, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = if (enabled) colors.foreground.enabled else colors.foreground.disabled,
        style = ThemeLocals.typographyLocal.current.button,
    )
}
