/*
 * Builds buttons in layers. ButtonBody picks the fill and border from the ButtonTheme and the
 * selected state, then stacks clip, fill, border, selectable and padding modifiers on a Box.
 * TextButtonBody chooses the foreground the same way and places one Text inside that body. The
 * caller supplies the interaction source that the selectable and its ripple use, so the caller can
 * observe presses too.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import app.theme2.ThemeLocals

/**
 * The body every button is drawn with: pill shaped, at least [size] high, filled and bordered
 * with [colors] for its enabled state, its selected state marked for accessibility.
 */
@Composable
fun ButtonBody(
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    size: BarSelectAction,
    colors: ButtonTheme,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = ButtonDefaults2.CircleShape
    // The selected background applies only when the theme defines one and the button is selected.
    // Otherwise the normal background is used, and with neither defined the button has no fill.
    val background = colors.selectedBackground?.takeIf { selected } ?: colors.background
    // Clipping before the fill and the selectable keeps both the fill and the ripple inside the
    // pill shape.
    var body = modifier
        .defaultMinSize(minWidth = ButtonThemeDefaults.minWidth, minHeight = size.minHeight)
        .clip(shape)
    // The fill and the border take their enabled or disabled colour from the same enabled flag
    // that the selectable receives.
    background?.let { body = body.background(if (enabled) it.enabled else it.disabled, shape) }
    colors.border?.let {
        body = body.border(ButtonDefaults2.BorderWidth, if (enabled) it.enabled else it.disabled, shape)
    }
    // The theme's ripple configuration is provided around the Box, so the ripple() indication
    // inside it uses that configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides colors.ripple) {
        // Padding comes after selectable, so the whole pill, padding included, is the touch target
        // while the content is inset.
        Box(
            modifier = body
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(size.contentPadding),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}

/**
 * [ButtonBody] with a single text label in the button typography.
 */
@Composable
fun TextButtonBody(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    size: BarSelectAction,
    colors: ButtonTheme,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
    // Same fallback as the background: the selected foreground is used only when the theme defines
    // one and the button is selected.
    val foreground = colors.selectedForeground?.takeIf { selected } ?: colors.foreground
    ButtonBody(onClick, enabled, selected, size, colors, interactionSource, modifier) {
        Text(
            text = text,
            color = if (enabled) foreground.enabled else foreground.disabled,
            style = ThemeLocals.typographyLocal.current.button,
        )
    }
}
