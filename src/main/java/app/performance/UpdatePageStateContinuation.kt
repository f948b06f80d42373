/*
 * Merges the header, overview and statistics load states into the view model's single page state.
 * It combines the three flows and, on each change, picks one state by priority and writes it to
 * pageState. The call suspends for as long as collection lasts, so it must run in its own
 * coroutine.
 */
package app.performance

import app.livedata.UiState
import kotlinx.coroutines.flow.combine
import performance.ui.PerformancePageStateUIModel

internal class UpdatePageStateContinuation(
    private val viewModel: PerformanceViewModel,
) {
    suspend operator fun invoke() {
        viewModel.stateHolder.apply {
            combine(
                headerState,
                pageState,
                viewModel.secondaryState,
            ) { header, overview, secondary ->
                PerformancePageStateUIModel(
                    overviewState = overview,
                    goalState = header,
                    statisticsState = secondary,
                )
            }.collect { state ->
                val newState = when {
                    // Errors win in this order: statistics, header, then overview. Example: header
                    // and statistics both loading gives loading; with statistics idle the result
                    // is idle, even while the overview is loading.
                    state.statisticsState is UiState.ErrorState -> state.statisticsState
                    state.goalState is UiState.ErrorState -> state.goalState
                    state.overviewState is UiState.ErrorState -> state.overviewState
                    state.statisticsState !is UiState.IdleState && state.goalState !is UiState.IdleState -> {
                        UiState.LoadingState
                    }

                    else -> UiState.IdleState
                }
                viewModel.pageState.value = newState
            }
        }
    }
}
