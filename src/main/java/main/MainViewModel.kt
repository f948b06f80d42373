package main

import androidx.lifecycle.ViewModel
import app.config2.ConfigHolder
import app.config2.SessionHolder
import app.config2.TokenStoreHolder
import app.domain.observe.EmailAlertDeps
import app.domain.profile.BoolSource
import events.EventChannel
import app.events.Events
import app.link.LinkState
import app.link.MainArgs
import app.newfeatures2.GetUnseenNewFeatures
import app.profile.ProfileStabilityMarker
import booking.validation.ApiClientWrapper
import feedback.source.FlagReader
import feedback.source.FlagWriter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration.Companion.seconds
import lesson.holder.LessonInfoHolder
import newfeatures.NewFeaturesMapper
import push.domain.PushTokenCacheHolder

/**
 * flagWriter and pushTokenCacheHolder are internal so job classes in this module, such as
 * UpdatePushTokenJob, can reach them.
 */
class MainViewModel(
    private val tokenStoreHolder: TokenStoreHolder,
    private val sessionHolder: SessionHolder,
    private val configHolder: ConfigHolder,
    private val boolSource: BoolSource,
    private val lessonInfoHolder: LessonInfoHolder,
    private val getUnseenNewFeatures: GetUnseenNewFeatures,
    private val emailAlertDeps: EmailAlertDeps,
    private val flagReader: FlagReader,
    internal val flagWriter: FlagWriter,
    internal val pushTokenCacheHolder: PushTokenCacheHolder,
    private val apiClientWrapper: ApiClientWrapper,
    private val profileStabilityMarker: ProfileStabilityMarker,
    private val newFeaturesMapper: NewFeaturesMapper,
    private val mainArgs: MainArgs,
) : ViewModel() {

    /**
     * Each event is a lambda run on a NewFeaturesAction receiver, for example
     * showNewFeatures(model).
     */
    private val _newFeaturesEvents = EventChannel<NewFeaturesAction>()
    val newFeaturesEvents: Events<NewFeaturesAction> get() = _newFeaturesEvents

    private val _navigationEvents = EventChannel<MainView>()
    val navigationEvents: Events<MainView>
        get() = _navigationEvents
    /**
     * Starts as NoLink; outside code sees only the read-only uiState view.
     */
    private val mutableUiState: MutableStateFlow<LinkState> =
        MutableStateFlow(LinkState.NoLink)
    val uiState: StateFlow<LinkState>
        get() = mutableUiState.asStateFlow()

    companion object {
        private val TIMEOUT = 2.seconds
    }

    /**
     * On first run this stores the current version and shows nothing. Afterwards an event is sent
     * only when retrieveUnseenFeatures returns non-null.
     */
    internal suspend fun loadNewFeatures() {
        with(getUnseenNewFeatures) {
            storage.lastSeenVersion.let { lastSeenVersion ->
                // Without a stored version only the current one is remembered.
                val newFeatures = if (lastSeenVersion == null) {
                    storage.lastSeenVersion = versionProvider.currentVersion
                    null
                } else {
                    retrieveUnseenFeatures(lastSeenVersion)
                }
                // A null result sends no event, whether it came from the first-run branch or from
                // the lookup.
                newFeatures?.let {
                    val model = newFeaturesMapper.toUiModel(it)
                    _newFeaturesEvents.send { showNewFeatures(model) }
                }
            }
        }
    }
}
