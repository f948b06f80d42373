/*
 * Captures every argument of one PerformanceScreen call, including its two changed bitmasks and
 * its default bitmask. It replays them into a new call, using the composer the runtime supplies at
 * restart.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.options.OptionList
import performance.ui.UserPerformanceUIModel
import app.progress.PerformanceProgressUIModel
import performance.ui2.PerformanceStatisticsUIModel
import app.livedata.UiState

// Runs PerformanceScreen again when its recompose scope is invalidated
class PerformanceScreenRestart(
    val onRefresh: () -> Unit,
    val performance: UserPerformanceUIModel?,
    val statistics: PerformanceStatisticsUIModel?,
    val progress: PerformanceProgressUIModel?,
    val options: OptionList,
    val pageUiState: UiState,
    val statisticsCellUiState: UiState,
    val showAwards: Boolean,
    val showHistory: Boolean,
    val onShowForm: () -> Unit,
    val onProfile: () -> Unit,
    val onAwards: () -> Unit,
    val onHistory: () -> Unit,
    val modifier: Modifier,
    val selectionState: SelectionState?,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is not read here; the captured masks are used instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit is set on the first changed mask, which forces the restarted call to
        // recompose. updateChangedFlags adjusts both masks for the new call, and default passes
        // through as captured.
        PerformanceScreen(
            onRefresh,
            performance,
            statistics,
            progress,
            options,
            pageUiState,
            statisticsCellUiState,
            showAwards,
            showHistory,
            onShowForm,
            onProfile,
            onAwards,
            onHistory,
            modifier,
            selectionState,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default
        )
    }
}
