package app.viewmodel4

/**
 * The screen view model receives these no-argument click callbacks.
 */
interface ActionHandler {
    fun onBackClick()
    fun onSaveClick()
    fun onRetryClick()
    fun onDismissClick()
    fun onPrivacyPolicyClick()
}
