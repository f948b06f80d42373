/*
 * Lays out one performance page over an animated progress arc. The goal's completion rate is
 * animated and handed to a ProgressArcDrawer that paints behind a padded Box. Theme colors are
 * gathered into PerformanceChartColors, and the drawer is rebuilt only when those colors or the
 * progress state change. A ViewItem shows PageTitleBar with the expand state and optional alpha,
 * and any other item shows a full-size PageView, each getting onBack.
 */
package app.friends.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import app.performance.colors.PerformanceChartColors
import app.livedata.UiState
import performance.cell.ExpandState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui5.colorWithAlpha
import performance.model.PerformanceGoalOverview
import performance.model.PerformanceItem

@Composable
internal fun PageContent(
    item: PerformanceItem,
    goalOverview: PerformanceGoalOverview?,
    pageUiState: UiState,
    expandState: ExpandState,
    modifier: Modifier = Modifier,
    alpha: State<Float>? = null,
    onBack: () -> Unit = {}
) {
    // Keyed on item, so the type check reruns only when a different item is passed.
    val isViewItem = remember(item) { item is PerformanceItem.ViewItem }

    val colors = ThemeLocals.colorsLocal.current
    val track = colorWithAlpha(colors.neutral500, alpha = 0.50f)
    val chartColors = remember(track, colors.primary500, colors.green300, colors.neutral900) {
        PerformanceChartColors(
            track = track,
            primary = colors.primary500,
            progressEnd = colors.green300,
            backgroundCircleColor = colors.neutral900
        )
    }
    val animateColors = animateFloatAsState(
        targetValue = remember(goalOverview?.completionRate) { goalOverview?.completionRate ?: 0.0f },
        animationSpec = tween()
    )
    // The animation state is the same object across recompositions, so this wrapper and the drawer
    // are built once while the value changes.
    val progress = remember(animateColors) { derivedStateOf { animateColors.value } }

    val drawer = remember(chartColors, progress) {
        ProgressArcDrawer(
            colors = chartColors,
            animateColors = progress
        )
    }

    // Because drawBehind follows padding, the arc is drawn inside the area inset by spacing4.
    val useModifier = modifier
        .padding(Spacing.spacing4)
        .drawBehind(drawer)

    Box(
        modifier = useModifier,
        contentAlignment = Alignment.Center
    ) {
        if (isViewItem)
            PageTitleBar(
                goalOverview = goalOverview,
                pageUiState = pageUiState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing8),
                expandState = expandState,
                onBack = onBack,
                alpha = alpha
            )
        else
            PageView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.spacing4),
                uiState = pageUiState,
                onBack = onBack
            )
    }
}
