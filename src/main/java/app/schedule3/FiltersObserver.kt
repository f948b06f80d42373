package app.schedule3

import app.schedule.model.ScheduleFilterUIModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

/**
 * Clase auxiliar para mantener separada la lógica de observación de los filtros
 * del [ScheduleViewModel].
 */
internal class FiltersObserver(
    private val viewModel: ScheduleViewModel
) {
    /**
     * Observa el flujo de filtros del repositorio y mapea los filtros de la capa de dominio
     * a la capa de UI, guardándolos en [ScheduleViewModel.selectedFilter].
     */
    suspend fun run() = viewModel.observeFiltersUseCase.bookingRepository
        .filters()
        .mapLatest { filters ->
            filters.map { precio ->
                ScheduleFilterUIModel(
                    precio.id,
                    precio.label,
                    precio.shortLabel,
                    precio.iconUrl,
                    precio.biggerIconUrl,
                    isSelected = precio.isSelected
                )
            }.toImmutableList()
        }.collectLatest {
            // The domain fields are passed by position above, so their order must match the
            // ScheduleFilterUIModel constructor. isSelected is copied from the domain filter, so
            // the repository owns the selection. mapLatest drops an unfinished mapping when a
            // newer list arrives.
            viewModel.selectedFilter.value = it
        }
}
