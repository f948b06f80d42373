package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deeplink.extractAfterDoubleSlash
import events.EventChannel
import events.EventFlow
import feedback.source.FlagReader
import flags.Flag
import flowutil.awaitFirst
import app.coroutines2.SerialJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.asyncOn
import launcher.launchOn
import app.logging.Logger
import logmodel.LogCategory
import app.domain.profile.BoolSource
import push.domain.DeletePushToken
import app.api.ApiSource
import app.session.LoggedInCheck
import app.splash.SplashArgs
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading

class SplashViewModel(
    private val isGuestMode: LoggedInCheck,
    private val isFeatureFeedbackEnabled: BoolSource,
    private val fcmTokenCheck: ApiSource,
    private val deeplinkData: SplashArgs,
    private val featureFlags: FlagReader,
    private val logoutUseCase: DeletePushToken,
) : ViewModel() {
    private val navigationEvents = EventChannel<SplashNavigation>()
    val navigationEventsFlow = EventFlow(navigationEvents)

    private val loadingState = MutableStateFlow<UiState>(UiState.UiLoading)

    private val errorHandler = SerialJob(null)

    fun checkForcedUpdate() {
        asyncOn(
            viewModelScope,
            ::handleForcedUpdateCheckError
        ) {
            // Both steps finish before navigation starts; a failed token check is only logged, so
            // navigation still runs.
            fcmTokenCheck.fetch()
            checkFcmTokenStatus()
            launchOn(this@SplashViewModel, errorHandler, ::handleCachedLoginError) {
                loadingState.startLoading()
                val loginMagicLink = deeplinkData.loginMagicLink
                // A login magic link wins over every other route, whatever the session state.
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
                        // This block's result is not awaited, so loading stops without waiting for
                        // the delayed send, and its errors go to the feedback handler.
                        asyncOn(
                            viewModelScope,
                            ::handleFetchFeatureFeedbackFormsError
                        ) {
                            delay(75)
                            navigationEvents.send(SplashNavigation.OpenMain())
                        }
                    } else {
                        navigationEvents.send(
                            SplashNavigation.OpenLoginWelcome(deeplinkData.logoutType)
                        )
                    }
                }
                loadingState.stopLoading()
            }
        }
    }

    // Deletes the push token unless the flag says it has already been cleared.
    private suspend fun checkFcmTokenStatus() {
        try {
            val fcmTokenCleared = featureFlags
                .observeFlag(Flag.FirebaseMessagingTokenCleared)
                .awaitFirst()
            if (!fcmTokenCleared) {
                // Runs only when the flag says the token has not been cleared.
                logoutUseCase()
            }
        } catch (exception: Throwable) {
            Logger.log(
                exception,
                LogCategory.Firebase,
                LogCategory.Login
            )
        }
    }
}
