/*
 * Renders a toggle button as a clipped, bordered box whose border colour, border width, icon tint
 * and text colour animate between checked, unchecked and disabled looks. ToggleButton builds an
 * optional icon and a label, then passes the checked state, callback and interaction source to
 * ToggleButtonContainer. The container owns the toggle behaviour, the ripple and the disabled-line
 * overlay. One interaction source feeds both the toggleable modifier and the ripple on the
 * background layer, so presses anywhere on the box show in that layer. Every animation here runs
 * for the shared AnimationDuration.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals.LocalColors
import app.theme2.ThemeLocals.LocalExtras
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.MotionTokens
import app.theme2.Spacing

/**
 * Passing null for onCheckedChange leaves the button visible but not clickable, because the
 * container turns toggling off when the callback is missing.
 */
@Composable
fun ToggleButton(
    text: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // There are three cases: enabled and checked gives contentSelected, enabled and unchecked
    // gives contentPrimary, and disabled gives contentDisabled whatever the checked state.
    val iconTint by animateColorAsState(
        if (enabled) {
            if (checked) LocalColors.current.contentSelected
            else LocalColors.current.contentPrimary
        } else {
            LocalColors.current.contentDisabled
        },
        animationSpec = MotionTokens.createTween(AnimationDuration),
        label = "Icon Color",
    )
    // Text colour ignores checked, so only the icon tint and the border show selection.
    val textColor by animateColorAsState(
        if (enabled) {
            LocalColors.current.contentPrimary
        } else {
            LocalColors.current.contentDisabled
        },
        animationSpec = MotionTokens.createTween(AnimationDuration),
        label = "Text Color",
    )
    ToggleButtonContainer(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is optional and has a null contentDescription, so the label text alone
            // describes the button.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = iconTint,
                )
            }
            Text(
                text = text,
                color = textColor,
                style = LocalTypography.current.label,
            )
        }
    }
}

/**
 * Wraps any content in the shared button frame. The caller supplies the checked state, and the
 * container reports the requested new value through onCheckedChange without changing any state
 * itself.
 */
@Composable
fun ToggleButtonContainer(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // The toggleable modifier is given indication = null, so this ripple appears only on the
    // Spacer below. That layer sits above the surface colour but under the content.
    val ripple = ripple()
    // The selected colour needs both checked and enabled, so a disabled checked button shows the
    // default border.
    val borderColor by animateColorAsState(
        if (checked && enabled) {
            LocalColors.current.borderSelected
        } else {
            LocalColors.current.borderDefault
        },
        animationSpec = MotionTokens.createTween(AnimationDuration),
        label = "Border Color",
    )

    // Width grows from 1.dp to 2.dp under the same rule as the border colour.
    val borderThickness by animateDpAsState(
        targetValue = if (checked && enabled) 2.dp else 1.dp,
        animationSpec = MotionTokens.createTween(AnimationDuration),
        label = "Border Thickness",
    )

    // Kept as State so the progress is read while drawing, not during composition
    val disabledLineProgress = animateFloatAsState(
        targetValue = if (enabled) 0f else 1f,
        animationSpec = MotionTokens.createTween(AnimationDuration),
        label = "Disabled Line"
    )
    // The colour is read during composition, while the progress stays a State. The remember below
    // rebuilds the drawer only when the colour or that State object changes.
    val disabledLineColor = LocalColors.current.borderDefault

    // The theme's ripple configuration applies only to ripples created inside this provider.
    CompositionLocalProvider(
        LocalRippleConfiguration provides LocalExtras.current.rippleConfiguration
    ) {
        // defaultMinSize keeps a MinWidth by MinHeight floor. The clip comes before the border and
        // the inner layers, so the background and ripple stay within the button shape.
        Box(
            modifier = modifier
                .defaultMinSize(
                    minWidth = MinWidth,
                    minHeight = MinHeight,
                )
                .clip(LocalShapes.current.button)
                .border(
                    width = borderThickness,
                    color = borderColor,
                    shape = LocalShapes.current.button,
                )
                .drawWithContent(
                    remember(disabledLineColor, disabledLineProgress) {
                        // This receives the State rather than its value, so the animated progress
                        // from 0 (enabled) to 1 (disabled) can be read each frame.
                        DisabledLineDrawer(
                            disabledLineColor,
                            disabledLineProgress,
                        )
                    }
                )
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled && onCheckedChange != null,
                    role = Role.Button,
                    onValueChange = remember(onCheckedChange) { { value: Boolean -> onCheckedChange?.invoke(value) } },
                )
                .focusGroup(),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize fills the box without adding to its measured size, so the padded
            // content alone sets the size above the minimum.
            Spacer(
                modifier = Modifier
                    .background(LocalColors.current.surface)
                    .indication(interactionSource, ripple)
                    .matchParentSize()
            )
            Box(
                modifier = Modifier.padding(horizontal = Spacing.spacing12),
            ) {
                content()
            }
        }
    }
}

// Toggle buttons share the button sizes and colour timing.
private val AnimationDuration = ButtonThemeDefaults.animationDurationInMillis
/**
 * Toggle buttons keep the same minimum footprint as the other buttons.
 */
private val MinWidth = ButtonThemeDefaults.minWidth
private val MinHeight = ButtonThemeDefaults.minHeight
