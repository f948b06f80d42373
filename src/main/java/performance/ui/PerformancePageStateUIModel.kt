/*
 * Bundles three separate UiState values: statistics, goal and overview.
 */
package performance.ui

import app.livedata.UiState

data class PerformancePageStateUIModel(
    val statisticsState: UiState,
    val goalState: UiState,
    val overviewState: UiState,
)
