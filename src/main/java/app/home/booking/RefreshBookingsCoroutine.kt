package app.home.booking

import uistate.startLoading
import uistate.stopLoading

// ── Мутации состояния загрузки ───────────────────────────────────────────────

internal suspend fun HomeBookingsViewModel.refreshBookings() {
    refreshState.startLoading()
    // refreshState shows loading for the whole forced remote refresh call.
    lessonRepository.remote.refreshBookedLessons(true)
    refreshState.stopLoading()
}
