/*
 * Backs the debug screen with flag and counter maps, edits to them, a last-seen-version override
 * and buttons that log or send one-off events. The maps are filled by FlagsObserver and
 * CounterFlagsObserver, started from flagsSummary and countersSummary, and stay empty until then.
 */
package debug

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import dialog.AlertState
import dialog.ButtonState
import events.EventChannel
import feedback.source.FeedbackSourceHolderD
import feedback.source.FeedbackSourceHolderE
import feedback.source.FlagReader
import feedback.source.FlagWriter
import flags.CounterFlag
import flags.Flag
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import app.explore.jaldania.FunctionAction
import app.logging.Logger
import app.ui.util.asyncOn
import app.version.AppVersion
import events.EventChannel2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.newfeatures2.VersionStorageHolder
import fitness.performance.access.PerformanceRefresher
import app.util.unsafeLazy

class DebugViewModel internal constructor(
    internal val navigator: PerformanceRefresher,
    private val strings: DebugStrings,
    internal val flagRepository: FlagReader,
    internal val counterRepository: FlagWriter,
    internal val latestSeenVersionUseCase: VersionStorageHolder,
    internal val counterFlagRepository: FeedbackSourceHolderD,
    private val flagsRepository: FeedbackSourceHolderE
) : ViewModel() {

    val events = EventChannel2<ActionSink>()

    internal val flagsState: MutableStateFlow<ImmutableMap<Flag, Boolean>> =
        MutableStateFlow(persistentMapOf())
    val flagsSummary: StateFlow<ImmutableMap<Flag, Boolean>> by unsafeLazy {
        // The first read starts observing every flag; failures go to the logger.
        asyncOn(viewModelScope, Logger::logError) { FlagsObserver(this@DebugViewModel)(this) }
        // asStateFlow gives readers a read-only view, so flagsState can be written only from
        // inside this module.
        flagsState.asStateFlow()
    }

    internal val counterFlagsState: MutableStateFlow<ImmutableMap<CounterFlag, Int>> =
        MutableStateFlow(persistentMapOf())
    val countersSummary: StateFlow<ImmutableMap<CounterFlag, Int>> by unsafeLazy {
        // This follows the same pattern as flagsSummary. Readers see the initial empty map until
        // every counter has reported a value.
        asyncOn(viewModelScope, Logger::logError) { CounterFlagsObserver(this@DebugViewModel)(this) }
        counterFlagsState.asStateFlow()
    }

    internal val errorState = MutableStateFlow<Throwable?>(null)

    /** The last app version whose new features the member has seen, as text; null when none. */
    internal val latestSeenVersion = MutableStateFlow<String?>(null)

    /**
     * isOpen is true exactly while errorState holds a throwable. Both the OK button and a dismiss
     * set it back to null, which closes the alert.
     */
    private val alertState: AlertState by unsafeLazy {
        AlertState(
            title = strings.errorOccurred,
            message = strings.errorDescription,
            buttonOne = ButtonState(strings.ok) { errorState.value = null },
            isOpen = errorState.map { it != null },
            onDismissRequest = { errorState.value = null },
        )
    }

    /**
     * Flag toggles and counter changes each go through their own SerialJob.
     */
    private val flagsChannel = SerialJob(null)
    private val counterChannel = SerialJob(null)

    /** The version text of the "what's new" field; the first read loads the stored version. */
    @Suppress("UNCHECKED_CAST")
    val latestVersionSeen: StateFlow<String?> by unsafeLazy { FunctionAction(this, 1)() as StateFlow<String?> }

    /**
     * Returns at once, and the toggle runs later in viewModelScope inside
     * flagsChannel.runExclusive.
     */
    fun onFlag(flag: Flag) {
        viewModelScope.launch { flagsChannel.runExclusive { FlagToggler(flag) } }
    }

    fun onCounterFlag(flag: CounterFlag, value: Int) {
        // Like onFlag, this returns at once. The handler gets this view model, the flag and the
        // requested value.
        viewModelScope.launch { counterChannel.runExclusive { CounterFlagHandler(this@DebugViewModel, flag, value) } }
    }

    /**
     * Only the raw text is kept here. Nothing is parsed or stored until onOverrideLastSeenVersion
     * is called.
     */
    fun onLatestVersionSeenChanged(text: String) {
        latestSeenVersion.value = text
    }

    /** Stores the typed version as the last one seen; text that is no version is logged. */
    fun onOverrideLastSeenVersion() {
        val text = latestSeenVersion.value ?: return
        // runCatching covers both AppVersion.parse and the storage call, so a failure in either is
        // logged, not thrown. The typed text stays in latestSeenVersion.
        runCatching { latestSeenVersionUseCase.storage.setLastSeenVersion(AppVersion.parse(text)) }
            .onFailure { Logger.logError(it) }
    }

    /**
     * events.emit runs its block against an ActionSink, so each of these handlers only names the
     * screen action.
     */
    fun onShowMessage() = events.emit { showMessage("A normal Snackbar message") }

    fun onShowErrorMessage() = events.emit { showErrorSnackbar() }

    fun onForceWidgetUpdate() {
        asyncOn(viewModelScope, Logger::logError) { ForceWidgetUpdate() }
    }

    fun onPlayground() = events.emit { openPlayground() }

    fun onOpenPushCTA() = events.emit { openPushPermissions() }

    fun onOpenOnboarding() = events.emit { openOnboarding() }

    fun onOpenMarkyMarkStyleGuide() = events.emit { openSettings() }

    fun onOpenStyleguide() = events.emit { openStyleguide() }

    fun onLogMessage() = Logger.log("Debug log message")

    fun onLogWarning() = Logger.logException(IllegalStateException("Debug warning exception"))

    fun onLogNonFatal() = Logger.reportException(IllegalStateException("Debug non-fatal exception"))

    /**
     * The exception is not caught here. The explicit Unit return type keeps the signature Unit
     * rather than the Nothing a bare throw would give.
     */
    fun onLogCrash(): Unit = throw RuntimeException("Debug crash")
}
