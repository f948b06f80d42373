/*
 * Lets a recomposition restart the chart body. It holds every argument of one
 * PerformanceCellChartBody call and replays them with the composer it is given. The arguments stay
 * exactly as captured; only the composer and the changed flags differ from the first call.
 */
package app.chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.livedata.UiState
import performance.cell.ExpandState
import performance.cell.PerformanceCellChartTransitionUIModel
import performance.ui2.PerformanceStatisticsUIModel

/** Restart callback that re-invokes the chart body with the captured arguments and flags. */
class PagedContentComposable(
    val host: PerformanceStatisticsUIModel,
    val configuration: PerformanceCellChartTransitionUIModel,
    val pageUiState: UiState,
    val cellUiState: UiState,
    val actions: ExpandState,
    val modifier: Modifier,
    val onValueChange: Function1<String, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags rewrites
        // them for the restart. defaultFlags passes through unchanged.
        PerformanceCellChartBody(
            host,
            configuration,
            pageUiState,
            cellUiState,
            actions,
            modifier,
            onValueChange,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
