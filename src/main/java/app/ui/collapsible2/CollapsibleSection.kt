/*
 * Draws a rounded, filled section whose header row toggles an animated body below it. One
 * remembered boolean drives both the chevron's rotation and the body's AnimatedVisibility.
 * isExpanded chooses its starting value, and the value is rebuilt whenever enabled changes.
 * collapsibleTextSection only supplies a styled Text as the header.
 */
package app.ui.collapsible2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.home.ui.BackgroundSpacer
import app.theme2.MotionTokens
import nl.syrirel.R
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun collapsibleSection(title: @Composable (() -> Unit),
        modifier: Modifier = Modifier,
        enabled: Boolean = false,
        forceExpanded: Boolean = false,
        content: @Composable (() -> Unit),) {
    // Keyed on enabled only, so flipping enabled discards any user toggle and re-derives the start
    // state; a later change to forceExpanded alone leaves the current state untouched. For
    // example, enabled=true with forceExpanded=false starts collapsed, and switching enabled to
    // false yields a fresh state of true.
    val expanded = remember(enabled) { mutableStateOf(isExpanded(enabled, forceExpanded)) }
    // The target flips between 0 and 180 degrees, so animateFloatAsState tweens a half turn of the
    // chevron on each toggle.
    val rotationTargetValue = if (expanded.value) 180f else 0f
    val rotation = animateFloatAsState(
        targetValue = rotationTargetValue, animationSpec = MotionTokens.createTween(),
        label = "Chevron Rotation"
    )

    Column(modifier = modifier
        .fillMaxWidth()
        .clip(ThemeLocals.shapesLocal.current.medium)
        .background(ThemeLocals.dimensLocal.current.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole padded header row is the tap target, with no ripple; toggling writes the new
        // value straight into the remembered state. When enabled is false, taps do nothing and the
        // section stays as isExpanded set it, which is expanded.
        Row(modifier = Modifier
            .toggleable(
                value = expanded.value,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = null,
                onValueChange = { expanded.value = it })
            .padding(Spacing.spacing16),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                title.invoke()
            }

            // The chevron appears only when the row can actually be toggled, so a disabled,
            // permanently open section shows no affordance.
            if (enabled) {
                Image(
                    painter = painterResource(id = R.drawable.triangle_left),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer {
                        rotationZ = rotation.value
                    },
                )
            }
        }

        // Enter and exit each pair a size change with a fade on the same tween, so the height and
        // alpha animate together.
        AnimatedVisibility(visible = expanded.value, enter = expandVertically(animationSpec = MotionTokens.createTween()) +
                fadeIn(animationSpec = MotionTokens.createTween()),
            exit = shrinkVertically(animationSpec = MotionTokens.createTween()) +
                    fadeOut(animationSpec = MotionTokens.createTween())) {

            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A full-width spacer, inset by the same horizontal padding as the header, sits
                // between the header and the caller's content.
                BackgroundSpacer(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16))

                content.invoke()
            }
        }
    }
}

@Composable
fun collapsibleTextSection(text: String,
                           modifier: Modifier = Modifier,
                           enabled: Boolean = false,
                           forceExpanded: Boolean = false,
                           content: @Composable (() -> Unit),) {
    // The plain string becomes the header slot, using the theme's onSurface colour and label1
    // style; all other arguments pass through unchanged.
    collapsibleSection(title = {
        Text(
            text = text, color = ThemeLocals.dimensLocal.current.onSurface,
            style = ThemeLocals.typographyLocal.current.label1,
        )
    }, modifier = modifier, enabled = enabled, forceExpanded = forceExpanded, content = content)
}

// A section that cannot be toggled is always shown expanded.
private fun isExpanded(enabled: Boolean, forceExpanded: Boolean): Boolean {
    return if (!enabled) {
        true
    } else if (forceExpanded) {
        true
    } else {
        false
    }
}
