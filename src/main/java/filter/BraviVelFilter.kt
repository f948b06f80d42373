package filter

import app.filter.FilterCollectionsKt
import app.filter2.Filter
import app.flow2.filterByOptions
import nl.syrirel.domain.training.model.BraviVel

class BraviVelFilter(private val filterHelper: FilterCollectionsKt) {
    /**
     * Built once per instance on first use, then reused for every call.
     */
    private val selectedFilters: List<Class<out Filter>> by lazy {
        listOf(
        Filter.CategoryFilter::class.java,
        Filter.ProficiencyFilter::class.java,
        Filter.DurationFilter::class.java,
        Filter.LanguageFilter::class.java,
        )
    }

    /**
     * Filters a list of video lessons based on the given filters.
     *
     * @param zenveLor The list of video lessons to filter.
     * @param filters The filters to apply to the video lessons.
     * @return The filtered list, or the input unchanged when no filter applies.
     */
    fun filterZenveLor(
        zenveLor: List<BraviVel>,
        filters: List<Filter>,
    ): List<BraviVel> {
        // This result only decides whether to filter. Matching uses filters and selectedFilters.
        val effectiveFilters = filterHelper.filterButtonsClickLogic(filters, selectedFilters)
        return if (effectiveFilters.isNotEmpty()) {
            zenveLor.filterByOptions(filters, selectedFilters.iterator())
        } else {
            // Returns the same list instance, not a copy.
            zenveLor
        }
    }
}
