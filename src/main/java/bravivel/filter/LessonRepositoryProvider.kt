package bravivel.filter

import app.gateway.ScreenGateway
import app.filter2.Filter

/**
 * Keeps the repository private; it only saves the selected filters through it.
 */
class LessonRepositoryProvider(private val repository: ScreenGateway) {
    fun save(filters: List<Filter>) = repository.saveFilters(filters)
}
