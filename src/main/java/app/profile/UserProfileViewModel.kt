/*
 * Drives the user profile screen, giving sections, profile header, logout and refresh their own
 * state flows and sending one-off navigation through an event channel. Loading of sections and
 * profile starts lazily on the first read of sectionsFlow or profileFlow. The continuation classes
 * do that work and write their results back into this model's public states. A failed sections
 * load goes to handleErrorResponse.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import app.domain.observe.FlagUpdater
import app.domain.observe.ReminderFlagHolder
import app.domain.profile.FlowProvider
import app.domain.profile.ProfilesProvider
import app.error2.DeepLink
import events.EventChannel
import events.EventFlow
import app.session.Logout
import fitness.performance.access.PerformanceRefresher
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.profile.model.OptionsSectionUIModel
import ui.profile.model.ProfileEvent
import ui.profile.model.UserProfileArgs
import ui.profile.model.UserProfileUIModel
import uistate.UiState
import uistate.model.none
import util.lazyUnsafe
import app.logging.Logger
import app.ui.state.setSuccess
import app.ui.util.launchWithErrorHandler

class UserProfileViewModel internal constructor(
    internal val sessionHelper: FlagUpdater,
    val fetchSections: ProfilesProvider,
    internal val navigator: ReminderFlagHolder,
    internal val logoutUseCase: Logout,
    val sectionMapper: UserProfileStabilityMarker,
    val sessionManager: PerformanceRefresher,
    val profileUseCase: FlowProvider,
    val profileIconMapper: UserProfileUiMapper,
    private val profileMapper: UserProfileArgs,
) : ViewModel() {

    val eventChannel: EventChannel<ProfileEvent> = EventChannel()
    val events: EventFlow<ProfileEvent> = EventFlow(eventChannel)

    init {
        // The profile/news deep link opens the news page, as the profile's news event does.
        if (profileMapper.deepLink == DeepLink.ProfileNews) eventChannel.send(ProfileEvent.OpenNews)
    }

    val sectionsState: MutableStateFlow<UiState<ImmutableList<OptionsSectionUIModel>, Throwable>> =
        MutableStateFlow(UiState.UiLoading)
    /**
     * The first read launches loadSections under sectionJob, with handleErrorResponse as the error
     * handler. sectionJob is declared further down, so reading this flow from an earlier
     * initializer or init block would see it still null.
     */
    val sectionsFlow by lazyUnsafe {
        launchWithErrorHandler(sectionJob, ::handleErrorResponse, ::loadSections)
        sectionsState.asStateFlow()
    }

    val profileState: MutableStateFlow<UserProfileUIModel?> =
        MutableStateFlow(null)
    /**
     * The first read starts observing profiles in viewModelScope; profileState stays null until a
     * profile is mapped, and again whenever the mapper is given a null profile.
     */
    val profileFlow by lazyUnsafe {
        viewModelScope.launch { ObserveProfileContinuation(this@UserProfileViewModel)() }
        profileState.asStateFlow()
    }

    /**
     * Starts at none; LogoutContinuation sets it to loading and stops loading after the session
     * refresh.
     */
    val logoutState: MutableStateFlow<UiState<Unit, Unit>> = MutableStateFlow(none())
    val logoutFlow = logoutState
        .asStateFlow()

    /**
     * handleRefreshError sets this to success after a failed refresh.
     */
    val refreshState = MutableStateFlow(none<Unit>())
    val refreshFlow = refreshState
        .asStateFlow()

    val sectionJob = SerialJob()
    val profileJob = SerialJob()
    val logoutJob = SerialJob()
    private val refreshJob = SerialJob()

    /**
     * Each call builds a new continuation bound to this model.
     */
    suspend fun loadSections() = FetchItemsContinuation(this)()

    suspend fun logout() = LogoutContinuation(this)()

    suspend fun refresh() = onRefreshCoroutine()

    /** A failed sections load shows the error state; the error is logged. */
    fun handleErrorResponse(error: Throwable) {
        // Index 0 casts this back to UserProfileViewModel and sets the sections error state before
        // logging.
        MultiFunctionReference(this, 0)(error)
    }

    /** A failed refresh is logged and ends the refresh state. */
    fun handleRefreshError(error: Throwable) {
        Logger.log(error)
        refreshState.setSuccess(Unit)
    }
}
