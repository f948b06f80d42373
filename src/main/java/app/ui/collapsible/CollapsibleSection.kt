package app.ui.collapsible

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.home.ui.BackgroundSpacer
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import nl.syrirel.R
import app.theme2.ThemeLocals

/**
 * A pure layout component that displays a collapsible content.
 *
 * If the content is not collapsible, it will not show a chevron icon
 * and will be always expanded.
 *
 * @param title The content to be displayed as the title. This lambda defines the
 * visual representation of the title.
 * @param collapsible If true (default), the section will be collapsible.
 * @param expandedByDefault The initial expanded state if the section is collapsible.
 * Defaults to false.
 * @param content The content to be displayed when the section is expanded.
 */
@Composable
fun CollapsibleSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    collapsible: Boolean = true,
    expandedByDefault: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Keyed on collapsible, so the state resets whenever that flag changes. A non-collapsible
    // section always starts expanded and cannot be toggled, since toggleable is disabled. A later
    // change to expandedByDefault alone is ignored.
    var expanded by remember(collapsible) { mutableStateOf(!collapsible || expandedByDefault) }

    // The chevron sits at 0 degrees when collapsed and 180 when expanded. It animates with the
    // same tween as the content, so both move together.
    val chevronRotation by
        animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = MotionTokens.createTween(),
            label = "Chevron Rotation",
        )

    // Remembered so pressed and ripple state survive recomposition of the header row.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header Row
        Row(
            modifier =
                Modifier
                    .toggleable(
                        value = expanded,
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = collapsible,
                        onValueChange = { expanded = it },
                    )
                    .padding(vertical = Spacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        ) {
            // Title content taking up remaining space
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                title()
            }

            // Optional Chevron
            if (collapsible) {
                Image(
                    painter = painterResource(id = R.drawable.cheveron),
                    contentDescription = null,
                    modifier =
                        Modifier.graphicsLayer {
                            // Reading the animated rotation inside the graphicsLayer block keeps
                            // each animation frame in the layer phase, so the header is not
                            // recomposed while the chevron turns.
                            rotationZ = chevronRotation
                        },
                )
            }
        }

        // This divider is drawn whether the section is expanded or collapsed.
        BackgroundSpacer.ShowBackgroundSpacer(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessors.ColorAccessors.colors.border.colors.neutral.level2,
        )

        // Content
        AnimatedVisibility(
            visible = expanded,
            enter =
                expandVertically(animationSpec = MotionTokens.createTween()) +
                    fadeIn(animationSpec = MotionTokens.createTween()),
            exit =
                shrinkVertically(animationSpec = MotionTokens.createTween()) +
                    fadeOut(animationSpec = MotionTokens.createTween()),
        ) {
            // AnimatedVisibility overlaps its children, so this Column keeps multiple children
            // emitted by content stacked vertically.
            Column { content() }
        }
    }
}

/** A convenience wrapper around [CollapsibleSection] that displays a simple string as the title. */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    collapsible: Boolean = true,
    expandedByDefault: Boolean = false,
    content: @Composable () -> Unit,
) {
    // All flags pass through unchanged. Only the title is fixed to themed text.
    CollapsibleSection(
        title = {
            Text(
                text = title,
                color = ThemeAccessors.ColorAccessors.colors.font.oncard,
                style = ThemeLocals.typography.current.body2,
            )
        },
        modifier = modifier,
        collapsible = collapsible,
        expandedByDefault = expandedByDefault,
        content = content,
    )
}
