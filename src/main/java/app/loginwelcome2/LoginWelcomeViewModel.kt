package app.loginwelcome2

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.domain.profile.SuspendAction
import app.explore.jaldania.StateSupplier
import app.flow4.MutableFlows
import app.flow4.MutableState2
import events.EventChannel
import events.EventFlow
import fitness.performance.access.PerformanceRefresher
import flows.toState
import ui.LoginWelcomeAction
import ui.LoginWelcomeArgs
import ui.LogoutExplanation

class LoginWelcomeViewModel(
    val guestLoginFlow: SuspendAction,
    val authNavigator: PerformanceRefresher,
    val args: LoginWelcomeArgs,
) : ViewModel() {

    val snackbarState = SerialJob(null)

    val loginEvents = EventChannel<LoginWelcomeAction>()
    /**
     * Collectors of this flow receive the actions sent on loginEvents.
     */
    val loginEventFlow: EventFlow<LoginWelcomeAction> = EventFlow(loginEvents)

    val uiEvents = EventChannel<LogoutExplanation>()

    /**
     * The state is built only when first read.
     */
    val lazyState = lazy(StateSupplier(this, 1))

    /**
     * Guest mode starts on unless the arguments ask to hide the continue-as-guest option.
     */
    val isGuest: MutableState2<Boolean> = MutableFlows.of(!args.hideContinueAsGuest).toState()

}
