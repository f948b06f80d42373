package app.schedule3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

/**
 * Se encarga de observar la cantidad de sedes marcadas como favoritas por el usuario.
 */
internal class FavoriteVenuesObserver(
    private val viewModel: ScheduleViewModel,
) {
    /**
     * Obtiene el flujo de sedes favoritas y actualiza [ScheduleViewModel.bannerState] con la
     * cantidad de sedes obtenidas.
     */
    suspend fun run() {
        // Only the list size reaches bannerState, so a change that keeps the same number of venues
        // writes the same count again. run suspends until the flow completes.
        viewModel.scheduleMapper.observeFavoriteVenues()
            .mapLatest { venues -> venues.size }
            .collectLatest { favoritesCount ->
                viewModel.bannerState.value = favoritesCount
            }
    }
}
