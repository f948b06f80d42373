package app.performance.history

import schedule.list.ListBody
import uistate.setLoading

/**
 * Refreshes the training data and shows a placeholder row while loading.
 */
internal suspend fun HistoryViewModel.LoadItemsPlaceholderCoroutine() {
    // The placeholder row and loading state appear only after load returns. If load throws, both
    // are skipped and the error goes to catch.
    trainingRepository.dataSource.refresh()
    listState.value = listOf(ListBody.TotalCountBody(0.toString()))
    stateFlow.setLoading()
}
