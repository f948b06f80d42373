/*
 * Draws a circular icon button whose translucent background and icon tint animate between the
 * theme's enabled and disabled colors. The outer Box takes clicks with no indication of its own. A
 * Spacer filling the Box paints the animated background and draws the ripple from the same
 * interaction source, so the press feedback appears over that background. The ripple uses the
 * configuration taken from the theme extras, which is provided around the content.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import app.theme2.MotionTokens
import app.theme2.ThemeLocals

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    // This is the default Material ripple. It is attached to the background Spacer rather than to
    // clickable.
    val indication = ripple()

    // Both states use the theme color at 0.5 alpha, so the container is always half transparent.
    // For example, a fully opaque enabled color is drawn at 50% opacity.
    val backgroundColor =
        if (enabled) ThemeLocals.dimensLocal.current.enabledContainerColor
            .copy(alpha = 0.5f)
        else ThemeLocals.dimensLocal.current.disabledContainerColor
            .copy(alpha = 0.5f)
    // Whenever enabled flips, the color fades to the new target over
    // ButtonBorderTokens.colorAnimationDuration instead of switching at once.
    val animatedBackgroundColor = animateColorAsState(
        targetValue = backgroundColor,
        animationSpec = MotionTokens.createTween(ButtonBorderTokens.colorAnimationDuration),
        label = "Background Color"
    )

    // Unlike the background, the tint keeps the theme color's own alpha.
    val tintColor =
        if (enabled) ThemeLocals.dimensLocal.current.enabledContentColor
        else ThemeLocals.dimensLocal.current.disabledContentColor
    val animatedTintColor = animateColorAsState(
        targetValue = tintColor,
        animationSpec = MotionTokens.createTween(ButtonBorderTokens.colorAnimationDuration),
        label = "Tint Color"
    )

    // Scopes the theme's ripple configuration to this button's content, so the ripple drawn by the
    // Spacer follows it.
    CompositionLocalProvider(
        LocalRippleConfiguration.provides(ThemeLocals.extrasLocal.current.rippleConfiguration)
    ) {
        // defaultMinSize keeps the button at least 40 dp square while still letting a larger size
        // from the caller win. The clip to CircleShape rounds the background and ripple drawn
        // inside. When enabled is false, clickable does not call onClick.
        Box(
            modifier = modifier
                .defaultMinSize(
                    minWidth = IconButtonSizes.minTouchSize,
                    minHeight = IconButtonSizes.minTouchSize
                )
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // Background layer that also draws the ripple for the shared interaction source
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .background(animatedBackgroundColor.value)
                    .indication(interactionSource, indication)
            )

            // The icon is drawn at 24 dp, centred in the 40 dp minimum box. It has no content
            // description of its own, and the button role comes from clickable.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(IconButtonSizes.iconSize),
                tint = animatedTintColor.value
            )
        }
    }
}
