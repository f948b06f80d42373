package app.analytics

internal suspend fun UserPropertiesHandler.configurationChangeCoroutine() {
    // Accessibility is only tracked again once initialize has run.
    if (widgetInstalledFlow.isLocked) trackAccessibility()
}
