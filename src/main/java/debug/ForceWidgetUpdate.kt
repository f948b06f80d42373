package debug

internal suspend fun DebugViewModel.ForceWidgetUpdate() {
    homeNavigator.refresh()
    // Sent only after refresh returns; if refresh throws, no event goes out.
    events.send(E8.E_2(2))
}
