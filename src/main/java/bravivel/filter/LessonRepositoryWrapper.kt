package bravivel.filter

import app.filter2.Filter
import app.gateway.ScreenGateway

/**
 * Wrapper class for repository
 */
class LessonRepositoryWrapper(private val repository: ScreenGateway) {
    /** Takes [filter] out of the active filters. */
    fun removeFilter(filter: Filter) = repository.applyFilter(filter)
}
