/*
 * Fills an item collector with a history list: a total-count header, then the given entries, then
 * a separator line when more history remains.
 */
package app.performance.history

import history.History
import schedule.list.ListBody
import schedule.list.ListEntry
import schedule.list.Separator
import coroutines.util.ItemCollector
import coroutines.util.addAll

class HistoryItemsBuilder(
        private val holder: LessonTypeMapper,
        private val history: History,
        private val items: List<ListEntry>
) : (ItemCollector<ListEntry>) -> Unit {
    override fun invoke(p1: ItemCollector<ListEntry>) {
        p1.addNonNull(ListBody.TotalCountBody(history.total.toString()))
        p1.addAll(items)

        val entryCount = items.count { it is ListEntry.BodyEntry }

        // More remains only with a nextDate and fewer body entries than the total; e.g. total 12,
        // 10 bodies and a nextDate adds the separator.
        val isIncomplete = history.nextDate != null && entryCount < history.total

        p1.addNonNull(
                if(isIncomplete) {
                    Separator.SeparatorLine
                } else {
                    null
                }
        )
    }
}
