/*
 * Picks between two ScheduleScreen forms depending on whether a club is known. Without a club id,
 * only the modifier and the close callback are used. With one, every state value and callback is
 * forwarded, and clubId reaches ScheduleScreen as a non-null Int after the check.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.UiState
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/**
 * onRefresh and onClearSearch default to no-op lambdas, so when callers omit them those actions do
 * nothing.
 */
@Composable
internal fun ScheduleContent(
    onSearchQueryChange: (String) -> Unit,
    onClose: () -> Unit,
    onClubs: () -> Unit,
    onDay: (ScheduleDay) -> Unit,
    onFreeOnly: () -> Unit,
    onFilter: (ScheduleFilterOption) -> Unit,
    onBanner: (ScheduleLessonType) -> Unit,
    onCloseBanner: () -> Unit,
    onLesson: (ScheduleLesson) -> Unit,
    onClearFilters: () -> Unit,
    onHomeWorkout: () -> Unit,
    onOutOfContractBanner: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit = {},
    state: UiState<ScheduleState>,
    clubId: Int?,
    days: M7.b_2<ScheduleDay>,
    freeOnly: Boolean,
    filters: M7.b_2<ScheduleFilter>,
    showFilters: Boolean,
    origin: ScheduleOrigin,
    showBanner: Boolean,
    modifier: Modifier = Modifier,
    onClearSearch: () -> Unit = {},
) {
    // With a null club id, the state, days, filters and other callbacks are ignored; the early
    // return keeps the full screen from also being composed.
    if (clubId == null) {
        ScheduleScreen(modifier = modifier, onClose = onClose)
        return
    }
    ScheduleScreen(
        modifier = modifier,
        state = state,
        clubId = clubId,
        days = days,
        onClose = onClose,
        onClubs = onClubs,
        onDay = onDay,
        onRefresh = onRefresh,
        freeOnly = freeOnly,
        onFreeOnly = onFreeOnly,
        filters = filters,
        onFilter = onFilter,
        origin = origin,
        showBanner = showBanner,
        onBanner = onBanner,
        onCloseBanner = onCloseBanner,
        showFilters = showFilters,
        onOutOfContractBanner = onOutOfContractBanner,
        onLesson = onLesson,
        onClearFilters = onClearFilters,
        onHomeWorkout = onHomeWorkout,
        onRetry = onRetry,
        onSearchQueryChange = onSearchQueryChange,
        onClearSearch = onClearSearch,
    )
}
