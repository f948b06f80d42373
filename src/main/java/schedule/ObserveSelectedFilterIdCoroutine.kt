/*
 * Returns the id of the first selected filter, or null when none is selected.
 */
package schedule

import app.domain.ScheduleFilter

internal object ObserveSelectedFilterIdCoroutine {
    suspend fun invokeSuspend(filters: List<ScheduleFilter>): String? {
        return filters.find { it.isSelected }?.id
    }
}
