/*
 * Wraps one of two deferred actions as a function. Kind 0 opens the tracking preferences file from
 * an EncryptedPreferencesFactory, and any other kind calls AwardsController.notifyLoginClicked. A
 * receiver of the wrong type fails the cast.
 */
package preferences.store

import nl.syrirel.app.performance.awards.AwardsController

// Lazy initializer whose work is selected by kind.
class ProviderFunction(
    private val receiver: Any,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> (receiver as EncryptedPreferencesFactory).openPreferences("PrefsNameTracking")
            else -> AwardsController.notifyLoginClicked(receiver as AwardsController)
        }
}
