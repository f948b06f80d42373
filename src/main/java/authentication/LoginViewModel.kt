/*
 * Signs a member in by membership number and postcode. state moves from Idle to Loading and then
 * to Success or Error. viewEvents carries the one-off steps the screen carries out: navigating,
 * showing errors and opening links.
 */
package authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthPreferences
import app.client.LoginErrorType
import app.error.RemoteError
import app.livedata.SingleLiveEvent
import app.livedata.UiState
import app.logging.Logger
import app.login.navigation.LoginNavigationEvent
import app.login.navigation.LoginSuccessHandler
import auth.legacy.LegacyTokenManager
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logmodel.LogCategory
import nl.syrirel.R
import nl.syrirel.domain.user.error.ForcedEmailLoginException
import nl.syrirel.domain.user.error.InvalidCredentialsError

/**
 * The legacy login: membership number, postcode and the accepted terms sign the member in; the
 * screen's links open the terms, the privacy policy, registration and the login help.
 */
class LoginViewModel internal constructor(
    private val tokenManager: LegacyTokenManager,
    private val credentials: AuthPreferences,
    private val loginSuccess: LoginSuccessHandler,
) : ViewModel() {

    /**
     * Starts Idle; the Loading value is what blocks a second tap.
     */
    private val mutableState = MutableLiveData<UiState>(UiState.IdleState)
    val state: LiveData<UiState> = mutableState

    private val events = SingleLiveEvent<LoginViewEvent>()
    val viewEvents: LiveData<LoginViewEvent> = events

    fun onContinueClicked(memberId: String, postcode: String, acceptedTerms: Boolean) {
        // A second tap while signing in starts no second sign-in.
        if (mutableState.value == UiState.LoadingState) return
        mutableState.value = UiState.LoadingState
        // The trimmed values are used both for the sign-in and for what is stored.
        val member = memberId.trim()
        val postalCode = postcode.trim()
        viewModelScope.launch {
            try {
                val sessionId = tokenManager.loginWithService(member, postalCode, acceptedTerms)
                // Saved only after loginWithService returns, so a failed sign-in leaves the stored
                // credentials as they were.
                credentials.saveCredentials(member, postalCode, acceptedTerms)
                mutableState.value = UiState.SuccessState(sessionId)
                // The success handler picks the main page or, on a first login, the onboarding.
                val next = EventChannel<LoginNavigationEvent>()
                loginSuccess.handleSuccess(next)
                // Waits for the first event the handler sends into next and navigates to its
                // destination.
                events.value = LoginViewEvent.Navigate(EventFlow(next).first().value)
            } catch (e: CancellationException) {
                // Cancelling the scope, for example when the screen closes, is passed on and never
                // shown as a login error.
                throw e
            } catch (e: Throwable) {
                Logger.logException(e, LogCategory.Login, LogCategory.Legacy)
                // Leaving Loading lets Continue start a new attempt.
                mutableState.value = UiState.ErrorState(e)
                // Any other failure shows the backend's message when it is a RemoteError;
                // otherwise it is null, which gives the general text.
                events.value = when {
                    // Both ways the backend can demand an e-mail login lead to the e-mail login
                    // screen.
                    e is ForcedEmailLoginException ||
                        (e is RemoteError && e.loginErrorType == LoginErrorType.UserMustLoginViaEmail) ->
                        LoginViewEvent.Navigate(LoginNavigationEvent.OpenEmailLogin)
                    e is InvalidCredentialsError -> {
                        // Wrong number or postcode: from now on the help link is offered.
                        events.value = LoginViewEvent.ShowHelpText(true)
                        LoginViewEvent.ShowError(null)
                    }
                    else -> LoginViewEvent.ShowError((e as? RemoteError)?.backendMessage)
                }
            }
        }
    }

    fun onTermsAndConditionsClicked() {
        // A string resource id that the screen turns into the address.
        events.value = LoginViewEvent.OpenLink(R.string.login_terms_url)
    }

    fun onPrivacyPolicyClicked() {
        events.value = LoginViewEvent.OpenLink(R.string.login_privacy_policy_url)
    }

    fun onRegisterClicked() {
        events.value = LoginViewEvent.Navigate(LoginNavigationEvent.OpenRegistrationPage)
    }

    fun onHelpClicked() {
        events.value = LoginViewEvent.ShowLoginHelp
    }
}
