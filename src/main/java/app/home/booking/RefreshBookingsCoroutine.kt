package app.home.booking

import app.viewmodel.state.clearLoading
import app.viewmodel.state.setLoading

// ── Мутации состояния загрузки ───────────────────────────────────────────────

internal suspend fun HomeBookingsViewModel.refreshBookings() {
    refreshState.setLoading()
    // refreshState shows loading for the whole forced remote refresh call.
    lessonRepository.remote.refresh(forceRefresh = true)
    refreshState.clearLoading()
}
