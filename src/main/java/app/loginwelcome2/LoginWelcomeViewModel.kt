/*
 * Holds the login welcome screen's state and reacts to its buttons. Navigation actions go out
 * through loginEvents, which the screen reads as loginEventFlow, while guest-session errors go out
 * through uiEvents. Email login only sends an action. Continuing as a guest launches a coroutine
 * in viewModelScope that runs ContinueAsGuestCoroutine under snackbarState and turns any thrown
 * Exception into a failure event.
 */
package app.loginwelcome2

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.domain.profile.SuspendAction
import app.flow4.MutableFlows
import androidx.lifecycle.viewModelScope
import app.flow4.MutableState2
import awards.toErrorCause
import kotlinx.coroutines.launch
import events.EventChannel
import events.EventFlow
import fitness.performance.access.PerformanceRefresher
import flows.toState
import ui.LoginWelcomeAction
import ui.LoginWelcomeArgs
import ui.LogoutExplanation

class LoginWelcomeViewModel(
    val authRepository: SuspendAction,
    val performanceRefresher: PerformanceRefresher,
    val args: LoginWelcomeArgs,
) : ViewModel() {

    val snackbarState = SerialJob(null)

    val loginEvents = EventChannel<LoginWelcomeAction>()
    val loginEventFlow: EventFlow<LoginWelcomeAction> = EventFlow(loginEvents)

    val uiEvents = EventChannel<LogoutExplanation>()

    val lazyState = lazy(LogoutExplanationSupplier(this))

    /**
     * Starts as the inverse of the argument: hideContinueAsGuest = true gives false, and false
     * gives true.
     */
    val isGuest: MutableState2<Boolean> = MutableFlows.of(!args.hideContinueAsGuest).toState()

    fun onLoginWithEmail() {
        loginEvents.send(LoginWelcomeAction.OpenEmailLogin)
    }

    /**
     * Starts a guest session; a second tap while one is starting replaces it. A failure is shown
     * as the guest session error.
     */
    fun onContinueAsGuest() {
        viewModelScope.launch {
            try {
                snackbarState.runExclusive { ContinueAsGuestCoroutine(this@LoginWelcomeViewModel).continueAsGuest() }
            } catch (e: Exception) {
                uiEvents.send(LogoutExplanation.ShowGuestSessionFailure(e.toErrorCause()))
            }
        }
    }
}
