/*
 * Shared button sizes and two composable builders that turn plain colours into a ButtonTheme. Each
 * builder is cached with remember, keyed on every argument, so the same instance comes back until
 * an argument changes. The first takes explicit enabled and disabled colours and sets background
 * or border to null unless both colours of that pair are usable. The second derives each disabled
 * colour by fading the enabled one, and always sets background and border.
 */
package app.ui.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import app.theme2.MotionTokens

object ButtonThemeDefaults {
    val minWidth = ButtonDefaults.MinWidth
    val minHeight = 48.dp
    val spinnerSize = 20.dp
    val iconSize = 24.dp
    val animationDurationInMillis = MotionTokens.mediumDuration

    /**
     * Spinner colours default to the foreground pair, so a theme built from only a ripple and two
     * foreground colours has no background or border, and its spinner matches the label.
     */
    @Composable
    fun rememberButtonTheme(
        ripple: RippleConfiguration,
        foreground: Color,
        foregroundDisabled: Color,
        background: Color? = null,
        backgroundDisabled: Color? = null,
        border: Color? = null,
        borderDisabled: Color? = null,
        spinner: Color = foreground,
        spinnerDisabled: Color = foregroundDisabled,
    ): ButtonTheme = remember(
        ripple,
        foreground,
        foregroundDisabled,
        background,
        backgroundDisabled,
        border,
        borderDisabled,
        spinner,
        spinnerDisabled,
    ) {
        ButtonTheme(
            ripple = ripple,
            foreground = ButtonStateColor(
                enabled = foreground,
                disabled = foregroundDisabled,
            ),
            background = if (background != null && background != Color.Unspecified &&
                backgroundDisabled != null && backgroundDisabled != Color.Unspecified
            ) {
                // Both colours must be non-null and not Color.Unspecified; for example, background
                // = Red with backgroundDisabled left null gives a null background.
                ButtonStateColor(enabled = background, disabled = backgroundDisabled)
            } else {
                null
            },
            border = if (border != null && border != Color.Unspecified &&
                borderDisabled != null && borderDisabled != Color.Unspecified
            ) {
                // Same rule as the background: one missing or unspecified border colour drops the
                // whole border.
                ButtonStateColor(enabled = border, disabled = borderDisabled)
            } else {
                null
            },
            spinner = ButtonStateColor(
                enabled = spinner,
                disabled = spinnerDisabled,
            ),
        )
    }

    /**
     * A theme from fill, edge and label colours, with optional colours for the selected state.
     * Disabled colours are the enabled ones faded; the label defaults to the colour that reads on
     * the fill.
     */
    @Composable
    fun rememberButtonTheme(
        rippleConfiguration: RippleConfiguration,
        backgroundColor: Color,
        backgroundBorderColor: Color,
        textColor: Color = if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White,
        textBorderColor: Color = backgroundBorderColor,
        textSelectedColor: Color? = null,
        textSelectedBorderColor: Color? = null,
        buttonSelectedColor: Color? = null,
        buttonSelectedBorderColor: Color? = null,
    ): ButtonTheme = remember(
        rippleConfiguration, backgroundColor, backgroundBorderColor, textColor, textBorderColor,
        textSelectedColor, textSelectedBorderColor, buttonSelectedColor, buttonSelectedBorderColor,
    ) {
        // copy replaces alpha rather than scaling it, so Red at alpha 1 and Red at alpha 0.5 both
        // become alpha 0.38 when disabled.
        fun pair(color: Color) = ButtonStateColor(enabled = color, disabled = color.copy(alpha = DISABLED_ALPHA))
        // The spinner pair is built from textBorderColor, which defaults to backgroundBorderColor,
        // not from the label colour.
        ButtonTheme(
            ripple = rippleConfiguration,
            foreground = pair(textColor),
            background = pair(backgroundColor),
            border = pair(backgroundBorderColor),
            spinner = pair(textBorderColor),
            selectedForeground = textSelectedColor?.let(::pair),
            selectedBackground = buttonSelectedColor?.let(::pair),
        )
    }

    /**
     * Opacity given to every derived disabled colour.
     */
    private const val DISABLED_ALPHA = 0.38f
}
