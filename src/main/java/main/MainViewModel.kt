/*
 * Backs the main screen by holding its dependencies, the link state and two event channels. Each
 * public suspend function hands its work to a small job or coroutine object built with this view
 * model, and that object reaches the internal members directly. loadNewFeatures works out
 * new-feature notices and sends them as lambdas on newFeaturesEvents. The e-mail status is a flow
 * built from EmailAlertFlow, switched to EmailAlertFlatMap for each latest value.
 */
package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner2.UrlStatus
import app.domain.observe.EmailAlertDeps
import app.domain.observe.EmailAlertFlatMap
import app.domain.observe.EmailAlertFlow
import app.domain.profile.BoolSource
import app.link.LinkState
import app.link.MainArgs
import app.newfeatures2.GetUnseenNewFeatures
import app.newsbanner.NewsBannerRepository
import booking.validation.BookingSource
import events.EventChannel2
import feedback.source.FlagReader
import feedback.source.FlagWriter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import newfeatures.NewFeaturesMapper
import push.domain.PushTokenCacheHolder

class MainViewModel internal constructor(
    internal val isGuest: BoolSource,
    private val getUnseenNewFeatures: GetUnseenNewFeatures,
    private val emailAlertDeps: EmailAlertDeps,
    internal val flagReader: FlagReader,
    internal val flagWriter: FlagWriter,
    internal val pushTokenCacheHolder: PushTokenCacheHolder,
    internal val featureFeedback: BookingSource,
    internal val newsBanner: NewsBannerRepository,
    val mainArgs: MainArgs,
) : ViewModel() {

    /**
     * Each event is a lambda run on the MainActions receiver, for example showNewFeatures(model).
     */
    val newFeaturesEvents = EventChannel2<MainActions>()

    val navigationEvents = EventChannel2<MainView>()

    /**
     * Starts as NoLink, and uiState is its read-only view.
     */
    internal val mutableUiState: MutableStateFlow<LinkState> =
        MutableStateFlow(LinkState.NoLink)
    val uiState: StateFlow<LinkState>
        get() = mutableUiState.asStateFlow()

    companion object {
        internal val PUSH_PERMISSION_DELAY = 2.seconds
    }

    /**
     * The e-mail status of the signed-in member: the stored preference first, then the profile's
     * e-mail status while that preference is false.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal fun observeEmailAlert(): Flow<UrlStatus> =
        flow<Boolean> { EmailAlertFlow(emailAlertDeps)(this) }
            .flatMapLatest { latest -> flow { EmailAlertFlatMap(emailAlertDeps)(this, latest) } }

    /**
     * Each call builds a new job, so nothing is kept between calls. The caller's coroutine runs
     * the job and receives any exception it throws.
     */
    suspend fun updatePushToken() = UpdatePushTokenJob(this).run()

    suspend fun initNewsBanner() = InitNewsBannerCoroutine(this)()

    suspend fun initMenu() = InitMenuCoroutine(this)()

    suspend fun registerFeedback() = RegisterFeedbackCoroutine(this)()

    suspend fun checkAlerts() = CheckAlertsCoroutine(this)()

    suspend fun refreshFeedback() = RefreshFeedbackCoroutine(this)()

    fun onNewsBannerClicked() {
        // Launched in viewModelScope, so a click needs no caller scope and the work is cancelled
        // when the view model is cleared.
        viewModelScope.launch { NewsBannerClickCoroutine(this@MainViewModel)() }
    }

    /**
     * The first run stores the current version and shows nothing. Later runs fetch the features
     * unseen since the stored version, and an event goes out only when that result is non-null.
     */
    internal suspend fun loadNewFeatures() {
        with(getUnseenNewFeatures) {
            storage.getLastSeenVersion().let { lastSeenVersion ->
                // Without a stored version only the current one is remembered.
                val newFeatures = if (lastSeenVersion == null) {
                    storage.setLastSeenVersion(versionProvider.dataSource.getFilterSource())
                    null
                } else {
                    retrieveUnseenFeatures(lastSeenVersion)
                }
                newFeatures?.let {
                    val model = NewFeaturesMapper.toUiModel(it)
                    // The model is built before sending, so the lambda only captures it and the
                    // receiver gets it ready-made.
                    newFeaturesEvents.send { actions -> actions.showNewFeatures(model) }
                }
            }
        }
    }
}
