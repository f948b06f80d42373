package app.filter

/**
 * The filter collection helpers of FilterCollections, as an object that can be handed to the
 * training filters.
 */
class FilterCollectionsKt {
    /**
     * The given filters that are of one of the acceptable filter types.
     */
    fun <T> filterButtonsClickLogic(filters: List<T>, acceptableFilterTypes: List<Class<out T>>): List<T> =
        filterByTypes(filters, acceptableFilterTypes)
}
