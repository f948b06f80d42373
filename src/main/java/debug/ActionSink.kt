package debug

/**
 * What the debug screen's buttons do: open the push, onboarding, playground, settings and
 * styleguide screens, and show test messages.
 */
interface ActionSink {
    fun openPushPermissions()
    fun openOnboarding()
    fun openPlayground()
    fun openSettings()
    fun openStyleguide()
    fun showMessage(message: String)
    fun showErrorSnackbar()
}
