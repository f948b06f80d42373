package app.performance.history

/**
 * Loads the history items while holding the view model's exclusive action lock.
 */
internal suspend fun HistoryViewModel.LoadItemsCoroutine() {
    // Collection runs inside the exclusive block, so another load waits until this flow ends.
    pendingActions.runExclusive { LoadItemsFlowCoroutine() }
}
