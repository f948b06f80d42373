package app.ui.button

import androidx.compose.runtime.Composable
import app.theme2.ThemeLocals

object ButtonColorDefaults {
    /**
     * Reads composition locals, so the colours follow the theme provided where this is called. It
     * must be called during composition.
     */
    @Composable
    fun defaultButtonColors(): ButtonTheme =
        ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = ThemeLocals.extrasLocal.current.rippleConfiguration,
            outlineColor = ThemeLocals.dimensLocal.current.outline,
            disabledTextColor = ThemeLocals.dimensLocal.current.disabledText,
            titleTextColor = ThemeLocals.dimensLocal.current.titleText,
            containerColor = ThemeLocals.dimensLocal.current.container
        )

}
