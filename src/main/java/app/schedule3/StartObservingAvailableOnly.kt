package app.schedule3

import kotlinx.coroutines.flow.collectLatest

/**
 * Clase auxiliar para mantener separada la lógica de observación de la disponibilidad
 * de la del [ScheduleViewModel].
 */
internal class StartObservingAvailableOnly(
    private val viewModel: ScheduleViewModel,
) {
    /**
     * Observa el flujo de datos devuelto por el repositorio del caso de uso de disponibilidad
     * y guarda cada valor en [ScheduleViewModel.onlyAvailableState].
     */
    suspend fun run() = viewModel.bannerRepository.source.observeAvailableOnly().collectLatest {
        // Suspends until the repository flow completes. collectLatest drops a pending write when a
        // newer value arrives, so the state always holds the latest value.
        viewModel.onlyAvailableState.value = it
    }
}
