package app.analytics

internal suspend fun UserPropertiesHandler.configurationChangeCoroutine() {
    // Accessibility is only tracked again when the widget is installed.
    if (widgetInstalledFlow.isInstalled()) trackAccessibility()
}
