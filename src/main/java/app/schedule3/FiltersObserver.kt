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
    suspend fun run() = viewModel.bookingRepository.source
        .observeFilters()
        .mapLatest { filters ->
            filters.map { precio ->
                ScheduleFilterUIModel(
                    precio.id,
                    precio.label,
                    precio.shortLabel,
                    iconUrl = precio.iconUrl,
                    biggerIconUrl = precio.biggerIconUrl,
                    isSelected = precio.isSelected
                )
            }.toImmutableList()
        }.collectLatest {
            // isSelected is copied from the domain filter, so
            // the repository owns the selection. mapLatest drops an unfinished mapping when a
            // newer list arrives.
            viewModel.selectedFilter.value = it
        }
}
