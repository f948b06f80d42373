/*
 * Connects the schedule fragment to the ScheduleScreen composable. Each user callback is routed to
 * a method of the fragment's homeViewModel, except the account callback, which goes to
 * profileViewModel. The screen data comes from Compose State holders passed in at construction.
 * Because each State's value is read inside the composable invoke, Compose recomposes the screen
 * whenever any of them changes.
 */
package nl.syrirel.app.home.booking.schedule

import H8.ScheduleScreen
import M7.b_2
import app.error.ErrorCause
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleDayUIModel
import app.schedule.model.ScheduleFilterUIModel
import app.schedule.model.ScheduleUIModel
import uistate.UiState

/**
 * Only holds references. The fragment's navArgs and profileViewModel are read during composition,
 * so they must be usable by the time invoke runs.
 */
class ScheduleSnackbarContent(
    private val fragment: HomeScheduleFragment,
    private val uiState: State<UiState<ScheduleUIModel, ErrorCause?>>,
    private val pageIndex: State<Int>,
    private val scheduleDays: State<b_2<ScheduleDayUIModel>>,
    private val isLoading: State<Boolean>,
    private val filters: State<b_2<ScheduleFilterUIModel>?>,
    private val showBanner: State<Boolean>,
) {

    /**
     * Declared as an extension on BoxScope so it can be called directly inside a Box's content
     * lambda, where fillMaxSize makes the screen fill the whole box.
     */
    @Composable
    operator fun BoxScope.invoke() {
            ScheduleScreen(
                onSearchQuery = fragment.homeViewModel::onSearchQuery,
                onClose = fragment.homeViewModel::onClose,
                onClubs = fragment.homeViewModel::onClubs,
                onDay = fragment.homeViewModel::onScheduleDay,
                onAvailableOnly = fragment.homeViewModel::onAvailableOnly,
                onFilter = fragment.homeViewModel::onFilter,
                onBanner = fragment.homeViewModel::onBanner,
                onCloseBanner = fragment.homeViewModel::onCloseBanner,
                onLesson = fragment.homeViewModel::onLesson,
                onClearFilters = fragment.homeViewModel::onClearFilters,
                onHomeWorkout = fragment.homeViewModel::onHomeWorkout,
                onOutOfContractBanner = fragment.homeViewModel::onOutOfContractBanner,
                onRetry = fragment.homeViewModel::onRetry,
                null,
                screenState = uiState.value,
                pageIndex = pageIndex.value,
                scheduleDays = scheduleDays.value,
                isLoading = isLoading.value,
                filters = filters.value,
                false,
                origin = fragment.navArgs.value.origin,
                showBanner = showBanner.value,
                modifier = Modifier.fillMaxSize(),
                onAccount = fragment.profileViewModel.value::onProfile,
            )
    }

}
