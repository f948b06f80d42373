/*
 * Callbacks that ScreenViewModel forwards its dismiss, settings and privacy-policy clicks to.
 */
package app.viewmodel4

interface ActionHandler {
    fun onBackClick()
    fun onSettingsClick()
    fun onConnected()
    fun onDismissClick()
    fun onPrivacyPolicyClick()
}
