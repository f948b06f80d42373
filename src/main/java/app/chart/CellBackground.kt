/*
 * Draws a performance cell as a card: an animated background that takes clicks, a chart body above
 * a time caption, and an optional check-in overlay. An idle page state switches the background to
 * the idle color and disables clicks. Caption and overlay alpha are set through graphics-layer
 * callbacks, so their state is read when the layer is drawn rather than in the composable body.
 */
package app.chart

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.ui2.ContextLambda
import app.livedata.UiState
import performance.cell.ExpandState
import performance.cell.PerformanceCellChartTransitionUIModel
import performance.ui2.PerformanceStatisticsUIModel
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import nl.syrirel.app.R
import twopane.animateFloat

@Composable
fun CellBackground(
    statistics: PerformanceStatisticsUIModel?,
    pageUiState: UiState,
    cellUiState: UiState,
    expansion: ExpandState,
    configuration: PerformanceCellChartTransitionUIModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ContextLambda(1),
    onChange: (Int) -> Unit = FriendCards(0),
    themeOption: app.theme.ThemeMode = app.theme.ThemeMode.Dark
) {
    val colors = ThemeLocals.colorsLocal.current
    // Recomputed only when pageUiState changes; idle both disables the click target and selects
    // the idle background color.
    val idle = remember(pageUiState) { pageUiState is UiState.IdleState }
    // ThemeMode ordinal 0 picks the normal card background and 1 the alternative one; any other
    // ordinal throws.
    val baseColor = when (themeOption.ordinal) {
        0 -> colors.cardBackground
        1 -> colors.cardBackgroundAlternative
        else -> throw NoWhenBranchMatchedException()
    }
    val isEnabled = !idle
    
    // Animates toward the idle color or the theme color with the shared tween, so a change of idle
    // fades the card instead of jumping.
    val animatedBaseColor by animateColorAsState(
        targetValue = if (idle) colors.cardBackgroundIdle else baseColor,
        animationSpec = MotionTokens.createTween(),
        label = "Background Transition"
    )

    // Shows the overlay when statistics are missing or no check-in was performed, and the cell is
    // Expanded or Changing; for example, statistics with checkInWasPerformed true hide it in every
    // expansion state.
    val showCheckIn = remember(statistics?.checkInWasPerformed, expansion) { 
        (statistics == null || !statistics.checkInWasPerformed) && 
            (expansion == ExpandState.Expanded || expansion == ExpandState.Changing)
    }
    
    val metric = remember(statistics?.metric) { statistics?.metric }
    val animatedAlpha = animateFloat(isEnabled)
    
    val textAlpha = remember(configuration.labelAlpha, idle) {
        // The calculation combines idle, the configuration and the animated alpha; derivedStateOf
        // re-evaluates it when the states it reads change, while remember rebuilds it only when
        // labelAlpha or idle change.
        derivedStateOf(LabelAlphaCalculation(idle, configuration, animatedAlpha))
    }

    // A fully grown cell is treated as expanded regardless of the reported state
    val effectiveExpansion = remember(configuration.heightFraction, configuration.widthFraction, expansion) {
        // Exact float comparison: fractions of 1f and 1f force Expanded, but 0.99f in either one
        // keeps the reported expansion.
        if (configuration.heightFraction == 1f && configuration.widthFraction == 1f) {
            ExpandState.Expanded
        } else {
            expansion
        }
    }

    // Remembered so the same interaction source survives recomposition; with a null indication no
    // visual feedback is drawn on click.
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Placed first, the spacer fills the box behind the column and the overlay and carries
        // both the background and the click handling.
        Spacer(
            modifier = Modifier
                .background(animatedBaseColor, ThemeLocals.shapesLocal.current.cardShape)
                .matchParentSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isEnabled,
                    onClick = onClick
                )
        )
        
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            PerformanceCellChartBody(
                statistics = statistics,
                configuration = configuration,
                pageUiState = pageUiState,
                cellUiState = cellUiState,
                expansion = effectiveExpansion,
                modifier = Modifier.fillMaxWidth(),
                onChange = onChange
            )
            
            // AlphaBinding kind 0 reads textAlpha's value as a Number into the caption layer's
            // alpha.
            val textAlphaLayer = remember(textAlpha) { AlphaBinding(0, textAlpha) }
            timeCaption(
                metric = metric,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.spacing8, top = Spacing.spacing8, end = Spacing.spacing8, bottom = Spacing.spacing16)
                    .graphicsLayer(textAlphaLayer as (GraphicsLayerScope.() -> Unit)),
                verticalArrangement = Arrangement.Bottom,
                themeOption = themeOption
            )
        }

        if (showCheckIn) {
            // ViewBinding2 kind 0 sets the overlay layer alpha to configuration.weekDateAlpha and
            // is rebuilt when the configuration changes.
            val checkInAlphaLayer = remember(configuration) { ViewBinding2(0, configuration) }
            DropdownBox(
                statisticsData = R.drawable.ic_check,
                text = R.string.checkIn,
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer(checkInAlphaLayer as (GraphicsLayerScope.() -> Unit)),
                verticalArrangement = Arrangement.Center
            )
        }
    }
}
