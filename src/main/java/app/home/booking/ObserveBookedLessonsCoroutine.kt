/*
 * Resets loadingState to loading, then combines the sorted remote bookings with check-in status,
 * so a change in either re-maps every section. collectLatest publishes each result.
 */
package app.home.booking

import uistate.UiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// ── Наблюдение потока бронирований ───────────────────────────────────────────

internal suspend fun HomeBookingsViewModel.observeBookedLessons() {
    loadingState.value = UiState.UiLoading
    val baseFlow = bookingRepository.remote.observeBookedLessons()
        .map(bookingRepository.sorter::sort)

    combine(baseFlow, clockSource.observeIsCheckedIn()) { lessons, isCheckedIn ->
        uiMapper.map(lessons, isCheckedIn)
    }.collectLatest { loadingState.value = UiState.ListStateImpl(it) }
}
