/*
 * Captures every argument of one WeeklyGoalBody call, including both callbacks and the spacing
 * State object, and replays them in the same order each time it is invoked. Nothing is recomputed
 * between invocations, so every replay passes the same captured references and flag values.
 */
package app.weeklygoal.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lesson.ui2.PopularLessonUiModel
import app.livedata.UiState
import performance.cell.ExpandState
import app.ui.model.SpacingItemDecorationUIModel
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview
import performance.model.PerformanceItem

/**
 * Restarts [WeeklyGoalBody] with the captured arguments.
 */
class ColumnLayoutContent(
    private val pagerState: PerformanceGoalOverview?,
    private val pagerConfig: PerformanceItem?,
    private val pageUiState: UiState<*>,
    private val cellModel: ExpandState,
    private val modifier: Modifier,
    private val verticalArrangement: Arrangement.Vertical,
    private val spacingState: State<SpacingItemDecorationUIModel?>,
    private val onAction: () -> Unit,
    private val onClick: (PopularLessonUiModel) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument supplied here is discarded; only the captured flags reach the body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set in the captured changed flags before they go through updateChangedFlags,
        // while defaultFlags are forwarded untouched.
        WeeklyGoalBody(
            pagerState,
            pagerConfig,
            pageUiState,
            cellModel,
            modifier,
            verticalArrangement,
            spacingState,
            onAction,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
