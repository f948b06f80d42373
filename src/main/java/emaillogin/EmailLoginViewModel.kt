package emaillogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsTracker
import app.coroutines2.SerialJob
import app.ui.util.launchCatching
import app.domain.observe.FlagUpdater
import events.EventChannel
import events.EventFlow
import app.logging.Logger
import app.login.navigation.LoginNavigationEvent
import app.login.navigation.LoginNavigationEvent.Close
import app.login.navigation.LoginNavigationEvent.OpenMainPage
import app.login.navigation.LoginSuccessHandler
import auth.LoginRequest as OAuth2Connection
import app.session.AccountLookup
import app.session.AccountSwitcher
import app.session.LoggedInCheck
import app.session.Logout
import uistate.UiState
import app.error.ErrorCause
import app.ui.state.setError
import app.ui.state.setLoading
import uistate.stopLoading
import uistate.UiState.UiLoading
import fitness.performance.access.PerformanceRefresher
import kotlinx.coroutines.flow.MutableStateFlow

class EmailLoginViewModel internal constructor(
    internal val loginUseCase: AccountLookup,
    internal val magicLinkUseCase: AccountSwitcher,
    internal val dispatcher: LoginSuccessHandler,
    internal val delay: FlagUpdater,
    internal val sessionStore: PerformanceRefresher,
    internal val logoutUseCase: Logout,
    private val hasSession: LoggedInCheck,
    internal val tracker: AnalyticsTracker,
    internal val args: EmailLoginArgs,
) : ViewModel() {

    /**
     * Connection resolved from the magic link after a failed login.
     */
    internal val uiState = MutableStateFlow<OAuth2Connection?>(null)

    init {
        // The login page to open: the magic link when there is one, else the authorize page.
        uiState.value = loginUseCase(args.magicLink)
    }

    /**
     * Login client, created on first use.
     */
    private val lazyLoader = lazy {
        // Created only on first access of lazyLoader, and bound to viewModelScope, so its work is
        // cancelled when this view model is cleared.
        OAuthLoginSteps(viewModelScope,
                                          LoginFailureHandler(this),
                                          { oAuthLogoutSuspend() },
                                          { oAuthLoginErrorHandler(it) },
                                          { onLoginSucceeded(it) })
    }

    /**
     * Channel to emit [LoginNavigationEvent] that trigger a side effect,
     * such as local navigation.
     */
    internal val mutableEffects = EventChannel<LoginNavigationEvent>()
    /**
     * Public read-only view; only code in this module can send.
     */
    val effects = EventFlow(mutableEffects)

    /**
     * Channel to emit general [EmailLoginAction] that trigger a side effect,
     * such as refresh the screen.
     */
    internal val mutableEvents = EventChannel<EmailLoginAction>()
    /**
     * Public read-only view of mutableEvents.
     */
    val events = EventFlow(mutableEvents)

    /**
     * Flow to display the current progress state when login
     */
    internal val loadingState = MutableStateFlow<UiState<Unit, ErrorCause>>(UiLoading)
    val progressFlow = loadingState

    /**
     * True while logging in
     */
    internal var loggingIn = false

    private val serialJob = SerialJob(null)

    /**
     * Which effect is sent depends on the session at close time, not at screen start; failures go
     * to Logger.e instead of being thrown.
     */
    fun onClose() {
        viewModelScope.launchCatching(Logger::logError) {
            if (hasSession()) {
                mutableEffects.send(OpenMainPage)
            } else {
                mutableEffects.send(Close)
            }
        }
    }

    /** The login page handed back its authorization code: log in with it. */
    fun onCodeReceived(code: String) {
        lazyLoader.value.exchangeCode(code)
    }

    /** The login page starts a new OAuth login; a session still open is logged out first. */
    fun onStartOauthLogin() {
        lazyLoader.value.startLogin()
    }

    fun onUpdateProfile() {
        viewModelScope.launchCatching(Logger::logError) { updateProfileSuspend() }
    }

    /** A page finished loading; while a login runs the screen stays loading. */
    fun onPageLoaded() {
        if (!loggingIn) loadingState.stopLoading()
    }

    fun onNetworkError() {
        loadingState.setError(ErrorCause.Connectivity)
    }

    fun onError() {
        loadingState.setError(ErrorCause.Server)
    }

    /** Shows loading and reloads the page that failed. */
    fun onRetryClicked() {
        loadingState.setLoading()
        mutableEvents.send(EmailLoginAction.Refresh)
    }
}
