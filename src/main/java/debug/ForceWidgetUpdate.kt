/*
 * Refreshes through the navigator first, then emits an event that shows a confirmation message.
 */
package debug

internal suspend fun DebugViewModel.ForceWidgetUpdate() {
    navigator.refresh()
    events.emit { showMessage("Widget update sent") }
}
