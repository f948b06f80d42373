package app.flow2

import app.filter2.Filter
import nl.syrirel.domain.training.model.Training

// For each filter type in turn, keeps the trainings having an option among the given filters of that type;
// when no filter of that type is given, any option is enough.
inline fun <T : Training> List<T>.filterByOptions(
    filters: List<Filter>,
    acceptableFilterTypes: Iterator<Class<*>>
): List<T> {
    var result = this
    // This drains the iterator, so reusing it in another call filters nothing.
    while (acceptableFilterTypes.hasNext()) {
        val type = acceptableFilterTypes.next()
        val filterList: List<Any?> = filters.filterIsInstance(type)
        result = result.filter { x ->
            x.filterOptions.any {
                // With no filter of this type, trainings without any options are still dropped,
                // since any() on an empty list is false.
                filterList.contains(it) || filterList.isEmpty()
            }
        }
    }
    return result
}
