/*
 * Renders the schedule screen for HistoryScheduleFragment as a composable that takes a BoxScope
 * receiver. Each State holder is read through value inside invoke, so Compose recomposes this
 * content when any of them changes. User events go back as method references to the fragment's
 * viewModel, and profile taps go to its profileViewModel. The fragment's navigation args supply
 * the schedule origin.
 */
package nl.syrirel.app.performance.history.schedule

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import collections.ReadOnlyList
import app.error.ErrorCause
import app.schedule.model.ScheduleDayUIModel
import app.schedule.model.ScheduleFilterUIModel
import app.schedule.model.ScheduleUIModel
import app.schedule.ui.ScheduleScreen
import uistate.UiState

/**
 * Schedule screen shown inside the snackbar container of [HistoryScheduleFragment].
 */
class ScheduleScreenContent(
    private val fragment: HistoryScheduleFragment,
    private val uiState: State<UiState<ScheduleUIModel, ErrorCause>>,
    private val selectedFilters: State<Int>,
    private val schedulePageDataSet: State<ReadOnlyList<ScheduleDayUIModel>>,
    private val isOnline: State<Boolean>,
    private val availableFilters: State<ReadOnlyList<ScheduleFilterUIModel>>,
    private val dialogBoxState: State<Boolean>
) {
    /**
     * @param scope receiver of the enclosing snackbar container
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The first thirteen handlers are passed by position, so their order must match
        // ScheduleScreen's parameter order; swapping two of the same function type would still
        // compile but wire the wrong handler. Because the positional false comes after named
        // arguments, Kotlin requires those named arguments to sit at their declared positions.
        ScheduleScreen(
            this.fragment.viewModel::onSearchQuery, this.fragment.viewModel::onClose,
            this.fragment.viewModel::onClubs, this.fragment.viewModel::onScheduleDay, this.fragment.viewModel::onAvailableOnly,
            this.fragment.viewModel::onFilter, this.fragment.viewModel::onBanner, this.fragment.viewModel::onCloseBanner,
            this.fragment.viewModel::onLesson, this.fragment.viewModel::onClearFilters, this.fragment.viewModel::onHomeWorkout,
            this.fragment.viewModel::onOutOfContractBanner, this.fragment.viewModel::onRetry, null,
            uiState = this.uiState.value,
            selectedFilters = this.selectedFilters.value, schedulePageDataSet = this.schedulePageDataSet.value,
            isOnline = this.isOnline.value, availableFilters = this.availableFilters.value, false,
            scheduleOrigin = this.fragment.args.origin, dialogBoxState = this.dialogBoxState.value,
            modifier = Modifier.fillMaxSize(),
            onProfile = this.fragment.profileViewModel::onProfile
        )
    }
}
