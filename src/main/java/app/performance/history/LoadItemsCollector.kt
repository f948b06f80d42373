package app.performance.history

import schedule.list.ListEntry
import uistate.setIdle

/**
 * Publishes loaded entries; an empty result keeps showing the previously loaded items.
 */
internal suspend fun HistoryViewModel.LoadItemsCollector(it: List<ListEntry>) {
    // An empty result puts back the last non-empty items. The loading state is cleared in both
    // cases.
    if (it.isEmpty()) {
        listState.value = items
    } else {
        listState.value = it
        items = it
    }
    stateFlow.setIdle()
}
