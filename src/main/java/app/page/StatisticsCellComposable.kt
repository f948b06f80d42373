/*
 * Captures every argument the page screen needs, so the draw can later be repeated as a composable
 * call with no parameters.
 */
package app.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.livedata.UiState
import app.ui.ItemActionHandler
import app.ui.ItemActions
import performance.ui2.PerformanceStatisticsUIModel
import performance.model.PerformanceItemClickListener
import performance.ui.UserPerformanceUIModel

/**
 * Calls [PageScreen] again with the captured arguments.
 */
class StatisticsCellComposable(
    val userPerformanceUIModel: UserPerformanceUIModel,
    val performanceStatisticsUIModel: PerformanceStatisticsUIModel,
    val onClick: PerformanceItemClickListener,
    val options: M7.b_2<ItemActions.Action>,
    val isEnabled: Boolean,
    val pageUiState: UiState,
    val statisticsCellUiState: UiState,
    val modifier: Modifier,
    val navigate: ItemActionHandler,
    val openDetails: ItemActionHandler,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match PageScreen's parameters.
        // Swapping the two UiState values or the two handlers would still compile but would
        // silently misroute them.
        PageScreen(userPerformanceUIModel, performanceStatisticsUIModel, onClick, options, isEnabled, pageUiState, statisticsCellUiState, modifier, navigate, openDetails)
    }
}
