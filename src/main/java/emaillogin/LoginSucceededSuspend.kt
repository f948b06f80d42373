/*
 * Success path: sets loggingIn so page loads keep the screen loading, switches to the new
 * connection, refreshes, logs the event, then navigates.
 */
package emaillogin

import app.analytics.AnalyticsEvent.Login
import app.ui.state.setLoading

internal suspend fun EmailLoginViewModel.onLoginSucceeded(connection: String) {
    loggingIn = true
    loadingState.setLoading()
    magicLinkUseCase(connection)
    delay.setFlag()
    sessionStore.refresh()
    tracker.logEvent(Login, emptyMap())
    dispatcher.handleSuccess(mutableEffects)
}
