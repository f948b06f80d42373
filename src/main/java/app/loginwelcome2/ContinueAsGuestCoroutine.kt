/*
 * Runs the guest steps in order: auth action, performance refresh, then the guest-home navigation
 * event.
 */
package app.loginwelcome2

import ui.LoginWelcomeAction

class ContinueAsGuestCoroutine(private val viewModel: LoginWelcomeViewModel) {
    suspend fun continueAsGuest() {
        viewModel.authRepository()
        viewModel.performanceRefresher.refresh()
        viewModel.loginEvents.send(LoginWelcomeAction.OpenGuestHome)
    }
}
