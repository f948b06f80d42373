/*
 * Draws pill-shaped clickable boxes whose colours come from the theme locals. BorderedClickableBox
 * clips to the circle shape, fills it with the themed background and draws a border whose colour
 * animates between the enabled and disabled theme values. It handles taps as a button under the
 * themed ripple configuration. ClickableBoxWithBackground wraps that box in an outer Box with a
 * cached draw-behind callback.
 */
package app.ui.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.semantics.Role
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.home.ui.SpacerDimens
import app.lifecycle2.rememberDpPx

object ClickableBoxes {

    @Composable
    fun BorderedClickableBox(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // When enabled flips, this target changes and the animation below eases the border from
        // the old colour to the new one instead of snapping.
        val borderColor = if (enabled) {
            ThemeLocals.dimensLocal.current.enabledBorder
        } else {
            ThemeLocals.dimensLocal.current.disabledBorder
        }
        val animatedBorderColor by animateColorAsState(
            targetValue = borderColor,
            animationSpec = MotionTokens.createTween(ButtonBorderTokens.colorDuration),
            label = "Border Color",
        )

        // The themed ripple configuration is provided around the Box so any Material 3 ripple
        // drawn by the clickable below reads it.
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.ripple,
        ) {
            val shape = ButtonDefaults2.CircleShape
            // Order matters: clip comes first so the press feedback stays inside the shape, and
            // padding follows clickable so the padded area also takes taps.
            Box(
                modifier =
                    modifier
                        .clip(shape)
                        .background(ThemeLocals.dimensLocal.current.background, shape)
                        .border(ButtonDefaults2.BorderWidth, animatedBorderColor, shape)
                        .clickable(
                            enabled = enabled,
                            role = Role.Button,
                            onClick = onClick,
                        ).padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }

    @Composable
    fun ClickableBoxWithBackground(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // The enabled border colour is reused as the background colour regardless of enabled.
        val backgroundColor = ThemeLocals.dimensLocal.current.enabledBorder
        val strokeWidth = rememberDpPx(SpacerDimens.thickness)
        // Draw callback is cached until the color or stroke width changes
        val drawBehindModifier =
            remember(backgroundColor, strokeWidth) {
                BackgroundDrawLambda(backgroundColor, strokeWidth)
            }
        Box(modifier = modifier.drawBehind(drawBehindModifier), contentAlignment = Alignment.Center) {
            // The caller's modifier goes to the outer Box only, so the inner button always uses
            // its default modifier.
            BorderedClickableBox(onClick = onClick, enabled = enabled, content = content)
        }
    }
}
