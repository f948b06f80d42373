package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals.LocalColors as LocalThemeColors
import app.theme2.ThemeLocals.LocalExtras as LocalThemeExtras

/**
 * Button with custom body
 * @param onClick callback function to invoke when the button is clicked
 * @param content function to build the body of the button
 */
@Composable
internal fun ButtonWithContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // The body is a BoxScope, so content can align itself inside the button. Size and the primary
    // colors are fixed here; only state, interaction source and layout come from the caller. A
    // caller-supplied interaction source lets the caller observe presses. The default is
    // remembered per call site.
    ButtonBody(
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        size = BarSelectAction.Large,
        colors = ButtonColorDefaults.primaryButtonColors,
        interactionSource = interactionSource,
        modifier = modifier,
        content = content,
    )
}

/**
 * Button with a text content
 *
 * @param text button text
 * @param onClick callback function to invoke when the button is clicked
 */
@Composable
fun TextButtonDefault(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This has the same size and primary colors as ButtonWithContent, with a text body instead of
    // arbitrary content.
    TextButtonBody(
        text = text,
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        size = BarSelectAction.Large,
        colors = ButtonColorDefaults.primaryButtonColors,
        interactionSource = interactionSource,
        modifier = modifier,
    )
}

@Composable
fun TextButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The theme is built inline from the theme locals read during this composition rather than
    // taken from ButtonColorDefaults.
    TextButtonBody(
        text = text,
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        size = BarSelectAction.Large,
        colors = ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = LocalThemeExtras.current.primaryTextButtonRipple,
            backgroundColor = LocalThemeColors.current.neutral0,
            backgroundBorderColor = LocalThemeColors.current.neutral600,
            textColor = LocalThemeColors.current.neutral900,
            textBorderColor = LocalThemeColors.current.neutral600,
        ),
        interactionSource = interactionSource,
        modifier = modifier,
    )
}

@Composable
fun TextButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only the selected-state text colors are set here. The unselected text colors are whatever
    // rememberButtonTheme uses when those arguments are omitted.
    TextButtonBody(
        text = text,
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        size = BarSelectAction.Large,
        colors = ButtonThemeDefaults.rememberButtonTheme(
            rippleConfiguration = LocalThemeExtras.current.secondaryTextButtonRipple,
            backgroundColor = LocalThemeColors.current.neutral0,
            backgroundBorderColor = LocalThemeColors.current.neutral500,
            textSelectedColor = LocalThemeColors.current.neutral1000,
            textSelectedBorderColor = LocalThemeColors.current.neutral600,
        ),
        interactionSource = interactionSource,
        modifier = modifier,
    )
}

@Composable
fun TextButtonDisabled(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Styling comes from secondaryButtonColors. The enabled value is passed through unchanged, so
    // the button stays clickable unless the caller passes false.
    TextButtonBody(
        text = text,
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        size = BarSelectAction.Large,
        colors = ButtonColorDefaults.secondaryButtonColors,
        interactionSource = interactionSource,
        modifier = modifier,
    )
}
