/*
 * Holds push notification settings for a screen and publishes them as a PushSettingsUiModel in
 * settings. loadPushSettings and sendPushSettings each run in viewModelScope, check
 * notificationChecker, and read or persist settings through the two token holders' repositories.
 * uiState becomes IdleState when either starts, LoadingState when it completes, and ErrorState
 * through the matching error handler.
 */
package userpush

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import push.domain.ClearPushTokenHolder
import push.domain.PushTokenHolder
import app.error.ErrorHandler
import events.EventChannel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger
import app.push2.PushSettings
import app.livedata.UiState
import push.settings.PushSettingsUIModel as PushSettingsUiModel
import app.session3.SessionRepository
import app.ui.util.asyncOn
import app.ui.util.launchOn

class UserPushSettingsViewModel(
    private val loadGateway: ClearPushTokenHolder,
    private val saveGateway: PushTokenHolder,
    val notificationChecker: NotificationChecker,
    private val settingsRepository: SessionRepository,
    private val tracker: ErrorHandler
) : ViewModel() {

    /**
     * events is the same EventChannel2 instance as mutableEvents, so holders of either reference
     * use one channel.
     */
    val mutableEvents: EventChannel2<PushSettingsSession> = EventChannel2()
    val events: EventChannel2<PushSettingsSession> = mutableEvents

    private val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.LoadingState)

    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()


    /**
     * commands likewise refers to the very same channel object as mutableCommands.
     */
    val mutableCommands: EventChannel2<UserPushSettingsCommandHandler> = EventChannel2()
    val commands: EventChannel2<UserPushSettingsCommandHandler> = mutableCommands


    /**
     * Stays null until a load or send publishes a model, and updatePushEnabled does nothing while
     * it is null.
     */
    private val mutableSettings: MutableStateFlow<PushSettingsUiModel?> =
        MutableStateFlow(null)

    val settings: StateFlow<PushSettingsUiModel?> = mutableSettings.asStateFlow()

    /**
     * Replaces the current model with a copy whose arePushNotificationsEnabled is true and keeps
     * the other three flags. For example, recents on, bookings off, news on and push off becomes
     * the same three with push on.
     */
    fun updatePushEnabled() {
        settings.value?.let {
            val settings = PushSettingsUiModel(
                areRecentsEnabled = it.areRecentsEnabled,
                areBookingsEnabled = it.areBookingsEnabled,
                areNewsEnabled = it.areNewsEnabled,
                arePushNotificationsEnabled = true
            )
            mutableSettings.value = settings
        }
    }

    fun sendPushSettings(settings: PushSettings) {

        // handlePushSettingSetErrorResponse is the Throwable callback handed to asyncOn for this
        // block.
        asyncOn(viewModelScope, ::handlePushSettingSetErrorResponse) {
            mutableUiState.value = UiState.IdleState

            val isPushEnabled = notificationChecker.isEnabled()

            // The three category flags come from the argument, but the overall push flag comes
            // from the checker, not from PushSettings.
            PushSettingsUiModel(
                areRecentsEnabled = settings.recents,
                areBookingsEnabled = settings.bookings,
                areNewsEnabled = settings.news,
                arePushNotificationsEnabled = isPushEnabled
            ).let {
                mutableSettings.value = it
            }

            // The model is published before this save, so settings already shows the new values
            // even if saveSession throws.
            saveGateway.repository.saveSession(settings)

            mutableUiState.value = UiState.LoadingState
        }

    }


    fun loadPushSettings() {

        asyncOn(viewModelScope, ::handleLoadPushSettingsErrorResponse) {
            mutableUiState.value = UiState.IdleState

            // With notifications disabled, every push setting is switched off first
            if (notificationChecker.isEnabled().not()) {

                saveGateway.repository.saveSession(
                    PushSettings(
                        news = false,
                        recents = false,
                        bookings = false
                    )
                )
            }

            // This read happens after the possible all-false save above.
            loadGateway.repository.loadSession().let { settings ->

                val isPushEnabled = notificationChecker.isEnabled()

                PushSettingsUiModel(
                    areRecentsEnabled = settings.recents,
                    areBookingsEnabled = settings.bookings,
                    areNewsEnabled = settings.news,
                    arePushNotificationsEnabled = isPushEnabled
                ).let {
                    mutableSettings.value = it
                }
            }

            mutableUiState.value = UiState.LoadingState
        }
    }


    /**
     * Logs the cause and sets ErrorState, without passing it to tracker as the save path does.
     */
    private fun handleLoadPushSettingsErrorResponse(cause: Throwable) {
        Logger.log(cause)

        mutableUiState.value = UiState.ErrorState(null)
    }


    private fun handlePushSettingSetErrorResponse(cause: Throwable) {
        Logger.log(cause)

        // The tracker call runs inside a block handed to launchOn, and uiState becomes ErrorState
        // right after that call returns.
        viewModelScope.launchOn {
            tracker.handleError(cause)
        }

        mutableUiState.value = UiState.ErrorState(null)
    }

}
