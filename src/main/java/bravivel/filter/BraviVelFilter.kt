/*
 * Narrows a list of BraviVel items by the given filters, but only when filterChecker.filterByTypes
 * returns a non-empty result for them against the filters this class supports; otherwise the list
 * comes back unchanged. The supported set is built once, on first use, and every call reuses it.
 * It holds a discover filter and a single-select "type" filter.
 */
package bravivel.filter

import app.filter.FilterCollectionsKt
import app.filter2.Filter
import app.flow2.FilterHelper
import nl.syrirel.domain.training.model.BraviVel

class BraviVelFilter(
    private val filterChecker: FilterCollectionsKt
) {
    /**
     * The type filter has four options, one per BraviVelModelType (ALL, VIDEO, FAVORITE,
     * COMPLETED), and each option is keyed by that type's identifier.
     */
    private val selectedFilters: Lazy<List<Filter>> = lazy {
        listOf(
            DiscoverFilter,
            SingleChoiceFilter(
                identifier = "type",
                title = LocalizableString("app.filter.categories.title"),
                viewModel = SelectionViewModel(
                    singleSelect = true,
                    options = listOf(
                        EntityOption(BraviVelModelType.ALL.identifier, TextOption(BraviVelModelType.ALL.title)),
                        EntityOption(BraviVelModelType.VIDEO.identifier, TextOption(BraviVelModelType.VIDEO.title)),
                        EntityOption(BraviVelModelType.FAVORITE.identifier, TextOption(BraviVelModelType.FAVORITE.title)),
                        EntityOption(BraviVelModelType.COMPLETED.identifier, TextOption(BraviVelModelType.COMPLETED.title))
                    )
                )
            )
        )
    }

    /**
     * A null at any step, including an empty filterByTypes result that takeIf turns into null,
     * falls through to zenveLor.
     */
    fun filterZenveLor(
        zenveLor: List<BraviVel>,
        filters: List<Filter>
    ): List<BraviVel> = filterChecker
        .filterByTypes(filters, this.selectedFilters.value)
        .takeIf(Collection<*>::isNotEmpty)
        ?.let {
            FilterHelper.filterByOptions(
                objects = zenveLor,
                filters = filters,
                selectedFilters = this.selectedFilters.value.iterator()
            )
        } ?: zenveLor
}
