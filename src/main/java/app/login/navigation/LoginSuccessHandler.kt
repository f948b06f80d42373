/*
 * Sends exactly one navigation event after a successful login, chosen by the stored onboarding
 * flag.
 */
package app.login.navigation

import flags.Flag
import feedback.source.FlagReader
import kotlinx.coroutines.flow.first
import events.EventChannel

internal class LoginSuccessHandler(
    private val preferences: FlagReader,
) {

    suspend fun handleSuccess(
        navigationEvents: EventChannel<LoginNavigationEvent>,
    ) {
        // first() suspends for one value and then stops collecting, so later flag changes send
        // nothing.
        val seenOnboarding = preferences
            .observeFlag(Flag.SeenOnboarding)
            .first()

        // A null or false flag both lead to onboarding.
        if (seenOnboarding == true) {
            navigationEvents.send(LoginNavigationEvent.OpenMainPage)
        } else {
            navigationEvents.send(LoginNavigationEvent.OpenOnboarding)
        }
    }

}
