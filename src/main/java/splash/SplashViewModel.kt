/*
 * Chooses where the app goes at start-up. checkForcedUpdate calls fcmTokenCheck, then deletes the
 * push token unless a flag says it was cleared. Inside launchOn with the shared SerialJob, it then
 * picks one destination: a magic login link wins, then isGuestMode() returning true, then the
 * isFeatureFeedbackEnabled() result. The choice goes out once through the event channel, while
 * loadingState carries loading or an error whose ErrorCause comes from the exception's cause
 * chain.
 */
package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventChannel
import events.EventFlow
import feedback.source.FlagReader
import flags.Flag
import kotlinx.coroutines.flow.first
import app.coroutines2.SerialJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.util.asyncOn
import deeplink.extractAfterDoubleSlash
import app.ui.util.launchOn
import app.logging.Logger
import logmodel.LogCategory
import app.domain.profile.BoolSource
import push.domain.DeletePushToken
import version.ApiSource
import app.session.LoggedInCheck
import app.splash.SplashArgs
import app.error.ConnectivityError
import app.error.ErrorCause
import app.error.ForcedUpdateException
import app.error.ServerError
import app.error.TimeOutException
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading

internal class SplashViewModel(
    private val isGuestMode: LoggedInCheck,
    private val isFeatureFeedbackEnabled: BoolSource,
    private val fcmTokenCheck: ApiSource,
    private val deeplinkData: SplashArgs,
    private val featureFlags: FlagReader,
    private val logoutUseCase: DeletePushToken,
) : ViewModel() {
    /**
     * Navigation goes out as one-time events rather than state, and screens collect
     * navigationEventsFlow, which wraps this channel.
     */
    private val navigationEvents = EventChannel<SplashNavigation>()
    val navigationEventsFlow = EventFlow(navigationEvents)

    val loadingState = MutableStateFlow<UiState<Unit, ErrorCause>>(UiState.UiLoading)

    /**
     * A single SerialJob is kept for the view model's life and handed to launchOn on every run,
     * including retries.
     */
    private val errorHandler = SerialJob(null)

    fun checkForcedUpdate() {
        asyncOn(
            viewModelScope,
            ::handleForcedUpdateCheckError
        ) {
            // An exception here skips token cleanup and navigation and goes to
            // handleForcedUpdateCheckError.
            fcmTokenCheck()
            // This call never throws because its own catch logs failures, so navigation still
            // follows.
            checkFcmTokenStatus()
            launchOn(this@SplashViewModel, errorHandler, ::handleCachedLoginError) {
                loadingState.startLoading()
                val loginMagicLink = deeplinkData.loginMagicLink
                // A magic login link takes priority over every other check.
                if (loginMagicLink != null) {
                    navigationEvents.send(
                        SplashNavigation.OpenLogin(
                            loginMagicLink
                        )
                    )
                } else if (isGuestMode()) {
                    navigationEvents.send(
                        SplashNavigation.OpenMain(
                            if (deeplinkData.notificationType == "link") {
                                deeplinkData
                                    .notificationLink
                                    ?.extractAfterDoubleSlash()
                            } else {
                                deeplinkData
                                    .externalDeeplink
                                    ?.extractAfterDoubleSlash()
                            }
                        )
                    )
                } else {
                    if (isFeatureFeedbackEnabled()) {
                        // This step has its own error handler, so its failures reach
                        // handleFetchFeatureFeedbackFormsError rather than handleCachedLoginError.
                        asyncOn(
                            viewModelScope,
                            ::handleFetchFeatureFeedbackFormsError
                        ) {
                            delay(75)
                            navigationEvents.send(SplashNavigation.OpenMain(launchLink()))
                        }
                    } else {
                        navigationEvents.send(
                            SplashNavigation.OpenLoginWelcome(deeplinkData.logoutType)
                        )
                    }
                }
                // This is reached only if nothing above threw; on an exception the handler sets
                // UiError instead.
                loadingState.stopLoading()
            }
        }
    }

    // The link the app was opened with: the notification's when it is a link, else the external one.
    private fun launchLink(): String? = if (deeplinkData.notificationType == "link") {
        deeplinkData.notificationLink?.extractAfterDoubleSlash()
    } else {
        deeplinkData.externalDeeplink?.extractAfterDoubleSlash()
    }

    // Deletes the push token unless the flag says it has already been cleared.
    private suspend fun checkFcmTokenStatus() {
        try {
            val fcmTokenCleared = featureFlags
                .observeFlag(Flag.FirebaseMessagingTokenCleared)
                .first()
            // The comparison is with true, so a false or a null flag value both lead to deleting
            // the token.
            if (fcmTokenCleared != true) {
                logoutUseCase()
            }
        } catch (exception: Throwable) {
            // The failure is logged, not reported, and loadingState is left alone, so a failed
            // token cleanup never shows the error screen.
            Logger.log(
                exception,
                LogCategory.Firebase,
                LogCategory.Login
            )
        }
    }

    /** The error screen's retry runs the whole start check again. */
    fun onLoginTryAgainClicked() {
        checkForcedUpdate()
    }

    // A forced update is not a fault: the version check's client opens the update screen itself.
    private fun handleForcedUpdateCheckError(error: Throwable) {
        if (error is ForcedUpdateException) return
        // Every other failure is reported and shown as an error with its mapped cause.
        Logger.reportException(error, LogCategory.Login)
        loadingState.value = UiState.UiError(error.toErrorCause())
    }

    private fun handleCachedLoginError(error: Throwable) {
        Logger.reportException(error, LogCategory.Login)
        loadingState.value = UiState.UiError(error.toErrorCause())
    }

    private fun handleFetchFeatureFeedbackFormsError(error: Throwable) {
        // Unlike the other two handlers, this one logs the error instead of reporting it.
        Logger.logError(error, LogCategory.Login)
        loadingState.value = UiState.UiError(error.toErrorCause())
    }

    // Walks the cause chain until a known error type is found.
    private fun Throwable.toErrorCause(): ErrorCause {
        var error = this
        while (true) {
            if (error is TimeOutException) return ErrorCause.TimeOut
            if (error is ConnectivityError) return ErrorCause.Connectivity
            if (error is ServerError) return ErrorCause.Server
            // For example, a wrapper exception whose cause is a ServerError fails all three
            // checks, moves to its cause and returns Server, while a chain that ends with no match
            // returns Unknown.
            error = error.cause ?: return ErrorCause.Unknown
        }
    }
}
