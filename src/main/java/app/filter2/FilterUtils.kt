package app.filter2

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
class FilterUtils {
    companion object {
        /**
         * The order filters are listed in, by filter class: categories first, languages last.
         */
        val defaut_filter_order: Map<Class<*>, Int> = listOf(
            Filter.CategoryFilter::class.java,
            Filter.LocationFilter::class.java,
            Filter.EquipmentFilter::class.java,
            Filter.ProficiencyFilter::class.java,
            Filter.DurationFilter::class.java,
            Filter.LanguageFilter::class.java,
        ).withIndex().associate { (index, type) -> type to index }
    }
}
