/*
 * Failure callback for the login client: it resets the login state, reloads the connection from
 * the magic link into uiState, then signals an authorisation error.
 */
package emaillogin

import app.logging.Logger
import logmodel.LogCategory.Login
import logmodel.LogCategory.OAuth
import uistate.stopLoading
import emaillogin.EmailLoginAction.ShowAuthorisationError

/**
 * Handle errors when logging into the app.
 */
internal class LoginFailureHandler(private val receiver: EmailLoginViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        Logger.debug("Failed to login: $error", Login, OAuth)
        // Cleared first so a later page load can stop the loading indicator again.
        receiver.loggingIn = false
        receiver.loadingState.stopLoading()
        val magicLink = receiver.args.magicLink
        val resolved = receiver.loginUseCase(magicLink)
        receiver.uiState.value = resolved
        receiver.mutableEvents.send(ShowAuthorisationError)
    }
}
