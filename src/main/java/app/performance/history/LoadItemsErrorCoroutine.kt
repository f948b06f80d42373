/*
 * Passes a Throwable caught while loading history to the view model's handleError.
 */
package app.performance.history

internal suspend fun HistoryViewModel.LoadItemsErrorCoroutine(t: Throwable) {
    handleError(t)
}
