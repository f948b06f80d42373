/*
 * For each new day list, reapplies the stored day selection, saves the result, then mirrors the
 * stored days until the next list arrives.
 */
package schedule

import calendar.SelectableDay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ObserveScheduleDaysFlatMap(private val repository: RemoteScheduleRepository) {
    suspend fun invokeSuspend(collector: FlowCollector<List<SelectableDay>>, value: List<SelectableDay>) {
        val selectedDay = repository.local.getSelectedDay()
        // Keep the stored selection when that day is still part of the new list
        val days = if (selectedDay != null && value.any { it.date == selectedDay.date }) {
            // E.g. with Tuesday stored, only Tuesday gets withSelected(true).
            value.map {
                it.withSelected(it.date == selectedDay.date)
            }
        } else {
            value
        }
        repository.local.saveScheduleDays(days)
        // emitAll keeps collecting until transformLatest cancels it.
        collector.emitAll(repository.local.observeScheduleDays())
    }
}
