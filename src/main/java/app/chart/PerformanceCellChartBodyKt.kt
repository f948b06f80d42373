/*
 * Renders a performance chart cell: an animated header label and, when expanded, a centered
 * week-date caption above a horizontal pager of per-time-slot images. A shared position state
 * links the pager to the header. The pager writes its current page into it, and the header name
 * and week date read the time slot at that index. The page count starts at one or two, depending
 * on checkInWasPerformed, and grows by one whenever the user moves forward onto the last page.
 * Configuration alphas fade the caption and pager through graphics layers.
 */
package app.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import app.livedata.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.banner.AnimatedTimeLabel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import performance.cell.ExpandState
import performance.cell.PerformanceCellChartTransitionUIModel
import performance.ui2.PerformanceStatisticsUIModel

@Composable
fun PerformanceCellChartBody(
    performance: PerformanceStatisticsUIModel?,
    configuration: PerformanceCellChartTransitionUIModel,
    pageUiState: UiState,
    cellUiState: UiState,
    expandState: ExpandState?,
    modifier: Modifier = Modifier,
    pagerEventDispatcher: (Int) -> Unit = {},
) {

    // A null expandState counts as collapsed, so a cell without a state shows the overall metric
    // value.
    val isCollapsed = remember(expandState) { expandState == ExpandState.Collapsed || expandState == null }

    // This is keyed on isCollapsed, so toggling between collapsed and expanded resets the selected
    // page to 0.
    val position = remember(isCollapsed) { mutableIntStateOf(0) }

    val chartName = remember(performance, isCollapsed, position.intValue) {
        // When collapsed, this shows the metric value. When expanded, it shows the selected slot's
        // total time, so position 1 reads timeSlots[1]. A missing slot yields an empty string.
        if (isCollapsed) performance?.metric?.value ?: "" else performance?.timeSlots?.getOrNull(position.intValue)?.overview?.totalTimeSpent ?: ""
    }

    val chartCaption = remember(performance?.metric?.caption) { performance?.metric?.caption ?: "" }

    val weekDate = remember(performance, position.intValue) { performance?.timeSlots?.getOrNull(position.intValue)?.overview?.weekDate ?: "" }

    val expanded = remember(expandState) { expandState == ExpandState.Expanded }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AnimatedTimeLabel(chartName, chartCaption, expandState, configuration.weekDateAlpha, pageUiState, Modifier.fillMaxWidth())

        if (expanded) {
            val localExpandState = rememberPagerState()
            // This is keyed on checkInWasPerformed, so a change to that flag resets the count to 2
            // or 1 and drops any pages added by swiping.
            val pageCount = remember(performance?.checkInWasPerformed) { mutableIntStateOf(if (performance?.checkInWasPerformed == true) 2 else 1) }

            val lastPosition = remember { mutableIntStateOf(0) }
            // This is keyed on the pager state, so one collector runs per pager. Each page change
            // updates position, may extend the count, notifies pagerEventDispatcher and is then
            // stored as lastPosition.
            LaunchedEffect(localExpandState) {
                snapshotFlow { localExpandState.currentPage }.collect {
                    position.intValue = it
                    // Reaching the last page while moving forward makes one more page available
                    if (lastPosition.intValue < it) {
                        // With pageCount 2, moving from page 0 to 1 raises the count to 3. Moving
                        // back from 2 to 1 adds nothing, because lastPosition is not below the new
                        // page.
                        if (it == pageCount.intValue - 1) {
                            pageCount.intValue = pageCount.intValue + 1
                        }
                    }
                    pagerEventDispatcher(it)
                    lastPosition.intValue = it
                }
            }

            val weekDateModifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.spacing16, top = Spacing.spacing20, end = Spacing.spacing16)
                .graphicsLayer { alpha = configuration.step }
            Text(
                modifier = weekDateModifier,
                text = weekDate,
                textAlign = TextAlign.Center,
                color = ThemeLocals.dimensLocal.current.secondaryText,
                style = ThemeLocals.typographyLocal.current.caption,
            )

            val chartModifier = Modifier
                .weight(weight = 1f)
                .graphicsLayer { alpha = configuration.timeFrames }
            // With reverseLayout, pages are laid out in reverse index order.
            HorizontalPager(
                count = pageCount.intValue,
                modifier = chartModifier,
                state = localExpandState,
                reverseLayout = true,
            ) { page ->
                val data = remember(performance, page) { performance?.timeSlots?.getOrNull(page)?.overview }
                // This is false when performance or its flag is null.
                val cellTextAlpha = remember(performance) { performance?.checkInWasPerformed ?: false }

                val imageModifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.CenterHorizontally)
                RoundedImage(data, cellTextAlpha, cellUiState, imageModifier)
            }
        }
    }
}
