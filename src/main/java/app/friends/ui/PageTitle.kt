/*
 * Renders a page title bar whose label text animates between collapsed and expanded typography,
 * and which shows friend cards only when expanded. The UI state sets the bar's overall opacity.
 * The expand state drives both the text size animation and a crossfade of the card area.
 * animateSizeState supplies the font size and line height tweens.
 */
package app.friends.ui

import app.theme2.ThemeLocals.LocalAppTypography
import app.livedata.UiState
import performance.cell.ExpandState
import performance.model.PerformanceGoalOverview
import twopane.animateFloat
import twopane.rippleConfigurationFor
import icon.IconSpec
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun PageTitleBar(
    goal: PerformanceGoalOverview?,
    pageUiState: UiState,
    expandState: ExpandState?,
    modifier: Modifier = Modifier,
    iconSpec: IconSpec = IconSpec.Default,
    horizontal: Alignment.Horizontal = Alignment.CenterHorizontally,
    shape: Shape = RectangleShape,
    alpha: State<Float>? = null,
    onClick: () -> Unit = {},
) {
    // Only an exact IdleState counts as idle; every other UiState subtype gives the opposite flag
    // to the alpha animation.
    val isIdleState = remember(pageUiState) {
        pageUiState is UiState.IdleState
    }
    // The animated value is read inside the graphicsLayer block below, so opacity changes are
    // applied at the layer rather than by rebuilding the column.
    val baseAlpha by (!isIdleState).animateFloat()

    val rippeConfiguration = rippleConfigurationFor(iconSpec)

    // A null goal or a null label both give an empty string, so the Text is still laid out.
    val relativeLabel = remember(goal?.trainingCountLabel) {
        goal?.trainingCountLabel
            ?: ""
    }

    // A null expand state is treated as Collapsed, so the cards stay hidden until a non-collapsed
    // state arrives.
    val isCollapsed = remember(expandState) {
        expandState == ExpandState.Collapsed || expandState == null
    }

    val expandedStyle = LocalAppTypography.current.expandedTitle
    val collapsedStyle = LocalAppTypography.current.collapsedTitle

    // Font size and line height animate between the collapsed and expanded title styles
    val fontSize = animateSizeState(isCollapsed, collapsedStyle.fontSize.value, expandedStyle.fontSize.value)
    val lineHeight = animateSizeState(isCollapsed, collapsedStyle.lineHeight.value, expandedStyle.lineHeight.value)

    // Only size and line height are overridden, so every other attribute comes from
    // collapsedStyle; keying on the animated values rebuilds the style each frame.
    val style = remember(collapsedStyle, fontSize.value, lineHeight.value) {
        collapsedStyle.copy(
            fontSize = fontSize.value.sp,
            lineHeight = lineHeight.value.sp,
        )
    }

    Column(
        modifier = modifier
            .graphicsLayer {
                this.alpha = baseAlpha
            },
        horizontalAlignment = horizontal,
        verticalArrangement = Arrangement.Top,
    ) {

        // This spacer and the Box below both weigh 1f, so leftover height is split evenly above
        // and below the label.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = relativeLabel,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopCenter,
        ) {

            // In the collapsed state nothing is drawn, but the Box still keeps its weighted half
            // of the space.
            Crossfade(isCollapsed) { state ->
                when (state) {
                    false -> {
                        // The ripple configuration derived from iconSpec applies only inside the
                        // cards.
                        CompositionLocalProvider(LocalRippleConfiguration provides rippeConfiguration) {
                            FriendCards(shape, alpha, onClick)
                        }
                    }

                    else -> { /* nadda */ }
                }
            }

        }
    }
}

/**
 * Each flip of isCollapsed starts a 500 ms tween after a 200 ms delay, moving toward the collapsed
 * size when true and toward normal otherwise.
 */
@Composable
fun animateSizeState(
    isCollapsed: Boolean, collapsed: Float, normal: Float,
) = animateFloatAsState(
    targetValue = if (isCollapsed) collapsed else normal,
    animationSpec = tween(
        durationMillis = 500,
        delayMillis = 200,
    )
)
