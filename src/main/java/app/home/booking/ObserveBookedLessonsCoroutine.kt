package app.home.booking

import app.viewmodel.state.setLoading
import app.viewmodel.state.setNormal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// ── Наблюдение потока бронирований ───────────────────────────────────────────

internal suspend fun HomeBookingsViewModel.observeBookedLessons() {
    // Loading stays until both flows have emitted once, because combine waits for a first value
    // from each.
    loadingState.setLoading()
    val baseFlow = bookingRepository.remote.observeLessons()
        .map(bookingRepository.sorter::invoke)

    // The sections are rebuilt whenever the lessons or the check-in status change. collectLatest
    // drops a pending update when a newer one arrives.
    combine(baseFlow, clockSource.isCheckedInFlow()) { lessons, isCheckedIn ->
        uiMapper.map(lessons, isCheckedIn)
    }.collectLatest(loadingState::setNormal)
}
