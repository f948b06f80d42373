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

/** The pull-to-refresh step of the booked lessons section. */
fun RefreshBookingsCoroutine(viewModel: HomeBookingsViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.refreshBookings() }
