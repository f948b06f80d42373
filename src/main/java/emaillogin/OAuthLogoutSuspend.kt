package emaillogin

import app.logging.Logger
import app.login.navigation.LoginNavigationEvent.OpenEmailLogin
import app.monitoring.model.MonitoringTags.Login
import app.monitoring.model.MonitoringTags.OAuth

/**
 * Logout happens before the refresh so the store is refreshed without the old session; navigation
 * comes last.
 */
internal suspend fun EmailLoginViewModel.oAuthLogoutSuspend() {
    Logger.i("Logging out user because starting new OAuth login", Login, OAuth)
    logoutUseCase()
    sessionStore.refresh()
    mutableEffects.send(OpenEmailLogin)
}
