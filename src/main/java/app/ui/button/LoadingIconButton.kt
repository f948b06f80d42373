/*
 * Draws a circular icon button whose tint, background and content animate with its enabled and
 * loading flags. IconButton fills in theme colors and a remembered interaction source, then
 * delegates to LoadingIconButton. One MutableInteractionSource links the two layers: the clickable
 * Box records presses but draws nothing, and an inner Spacer draws the background and the ripple
 * from that same source. The tint, the background and the crossfade all use one tween length from
 * ButtonThemeDefaults.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.theme2.MotionTokens
import app.theme2.ThemeLocals

/**
 * A circular icon button with a loading state.
 * Crossfades its content when [loading] changes.
 */
@Composable
fun LoadingIconButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    loading: Boolean,
    interactionSource: MutableInteractionSource,
    activeBackground: Color,
    inactiveBackground: Color,
    activeTint: Color,
    inactiveTint: Color,
    spinnerColor: Color,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Created here so the Spacer below can draw it. The clickable gets no indication, so the
    // ripple is drawn only once, under the crossfaded icon or spinner.
    val rippleIndication = ripple()
    // One duration drives the tint, the background and the crossfade, so the three transitions
    // start and end together.
    val duration = ButtonThemeDefaults.animationDurationInMillis

    // Animate icon tint based on enabled state
    val tint = animateColorAsState(
        targetValue = if (enabled) activeTint else inactiveTint,
        animationSpec = MotionTokens.createTween(duration),
        label = "Icon Tint",
    )

    // Animate background based on enabled and loading state
    val backgroundColor = animateColorAsState(
        targetValue = if (enabled && !loading) activeBackground else inactiveBackground,
        animationSpec = MotionTokens.createTween(duration),
        label = "Background Color",
    )

    // The selected flag only changes the ripple style, which comes from the theme's button extras.
    // IconButton always passes false, so it always gets defaultRipple.
    val rippleConfig = if (selected) {
        ThemeLocals.LocalButtonExtras.current.selectedRipple
    } else {
        ThemeLocals.LocalButtonExtras.current.defaultRipple
    }

    // The Spacer's indication sits inside this provider, so the ripple drawn there uses
    // rippleConfig.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfig) {
        // Because shadow uses clip = true, the background and ripple are clipped to the circle.
        // Clicks stay off while loading, not just when disabled. For example, enabled = true with
        // loading = true leaves the button inert, and its background animates to
        // inactiveBackground.
        Box(
            modifier = modifier
                .defaultMinSize(IconButtonDimens.MinSize, IconButtonDimens.MinSize)
                .shadow(IconButtonDimens.ShadowElevation, CircleShape, clip = true)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, // We handle indication manually
                    enabled = enabled && !loading,
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Background with ripple indication
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = backgroundColor.value)
                    .indication(interactionSource, rippleIndication),
            )

            // Crossfade between icon and loading indicator
            Crossfade(
                targetState = loading,
                animationSpec = MotionTokens.createTween(duration),
                label = "Loading Crossfade",
            ) { isLoading ->
                LoadingIndicatorContent(
                    loading = isLoading,
                    color = spinnerColor,
                    iconRes = iconRes,
                    colorState = tint,
                )
            }
        }
    }
}

/**
 * Theme-backed variant that reads every color from LocalAppColors and passes the same color for
 * the active and inactive backgrounds. It never marks itself selected. It remembers its own
 * interaction source unless the caller passes one in to observe presses.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Default colors based on theme
    LoadingIconButton(
        onClick = onClick,
        iconRes = iconRes,
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        activeBackground = ThemeLocals.LocalAppColors.current.iconButtonBackground,
        inactiveBackground = ThemeLocals.LocalAppColors.current.iconButtonBackground,
        activeTint = ThemeLocals.LocalAppColors.current.iconButtonActiveTint,
        inactiveTint = ThemeLocals.LocalAppColors.current.iconButtonInactiveTint,
        spinnerColor = ThemeLocals.LocalAppColors.current.iconButtonSpinner,
        selected = false,
        modifier = modifier,
    )
}
