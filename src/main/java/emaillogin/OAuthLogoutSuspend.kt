/*
 * Logout step before a new OAuth login: ends the session, refreshes sessionStore, then sends
 * OpenEmailLogin so the screen reopens.
 */
package emaillogin

import app.logging.Logger
import app.login.navigation.LoginNavigationEvent.OpenEmailLogin
import logmodel.LogCategory.Login
import logmodel.LogCategory.OAuth

internal suspend fun EmailLoginViewModel.oAuthLogoutSuspend() {
    Logger.info("Logging out user because starting new OAuth login", Login, OAuth)
    logoutUseCase()
    sessionStore.refresh()
    mutableEffects.send(OpenEmailLogin)
}
