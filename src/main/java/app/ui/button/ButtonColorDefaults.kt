/*
 * Builds the three ButtonTheme colour sets that buttons in this package use, each by reading
 * current theme colours and extras from composition locals and passing them to
 * ButtonThemeDefaults.rememberButtonTheme. Since the values come from LocalThemeColors and
 * LocalThemeExtras, they can only be read during composition.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import app.theme2.ThemeLocals.LocalColors as LocalThemeColors
import app.theme2.ThemeLocals.LocalExtras as LocalThemeExtras

object ButtonColorDefaults {
    /**
     * Each read of this getter calls rememberButtonTheme in the caller's composition. It sets
     * text-selected colours but no plain text colours, which take rememberButtonTheme's parameter
     * defaults.
     */
    @get:Composable
    val primaryButtonColors: ButtonTheme
        get() = ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = LocalThemeExtras.current.primaryButtonRipple,
            backgroundColor = LocalThemeColors.current.primary500,
            backgroundBorderColor = LocalThemeColors.current.neutral600,
            textSelectedColor = LocalThemeColors.current.primary200,
            textSelectedBorderColor = LocalThemeColors.current.primary300,
        )

    /**
     * Uses the same primary500 background and neutral600 border as primaryButtonColors, but sets
     * plain text colours and button-selected colours instead.
     */
    @get:Composable
    val secondaryButtonColors: ButtonTheme
        get() = ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = LocalThemeExtras.current.secondaryButtonRipple,
            backgroundColor = LocalThemeColors.current.primary500,
            backgroundBorderColor = LocalThemeColors.current.neutral600,
            textColor = LocalThemeColors.current.neutral900,
            textBorderColor = LocalThemeColors.current.neutral600,
            buttonSelectedColor = LocalThemeColors.current.primary200,
            buttonSelectedBorderColor = LocalThemeColors.current.primary100,
        )

    /**
     * Uses the neutral container, outline and text roles, and sets no selected colours.
     */
    @Composable
    fun defaultButtonColors(): ButtonTheme =
        ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = LocalThemeExtras.current.rippleConfiguration,
            backgroundColor = LocalThemeColors.current.container,
            backgroundBorderColor = LocalThemeColors.current.outline,
            textColor = LocalThemeColors.current.titleText,
            textBorderColor = LocalThemeColors.current.disabledText,
        )
}
