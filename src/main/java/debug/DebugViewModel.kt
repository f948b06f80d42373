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
import app.newfeatures2.VersionStorageHolder
import fitness.performance.access.PerformanceRefresher
import app.util.unsafeLazy

class DebugViewModel internal constructor(
    private val navigator: PerformanceRefresher,
    private val strings: DebugStrings,
    internal val flagRepository: FlagReader,
    private val counterRepository: FlagWriter,
    internal val latestSeenVersionUseCase: VersionStorageHolder,
    internal val counterFlagRepository: FeedbackSourceHolderD,
    private val flagsRepository: FeedbackSourceHolderE
) : ViewModel() {

    private val events = EventChannel<ActionSink>()

    internal val flagsState: MutableStateFlow<ImmutableMap<Flag, Boolean>> =
        MutableStateFlow(persistentMapOf())
    private val flagsSummary: String by unsafeLazy {
        // Joins one value per Flag in declaration order with "+". A flag missing from the map
        // prints "null", so with two flags where only the first is true the result is "true+null".
        Flag.entries.joinToString("+") { flag -> "${flagsState.value[flag]}" }
    }

    internal val counterFlagsState: MutableStateFlow<ImmutableMap<CounterFlag, Int>> =
        MutableStateFlow(persistentMapOf())
    private val countersSummary: String by unsafeLazy {
        // An empty map gives an empty string instead of one "null" per counter flag.
        if (counterFlagsState.value.isEmpty()) ""
        else CounterFlag.entries.joinToString("+") { flag -> "${counterFlagsState.value[flag]}" }
    }

    internal val errorState = MutableStateFlow<Throwable?>(null)

    /** The last app version whose new features the member has seen, as text; null when none. */
    internal val latestSeenVersion = MutableStateFlow<String?>(null)

    /**
     * The dialog is open exactly while errorState holds a throwable. OK and dismiss both reset it
     * to null, which closes it.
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

    private val flagsChannel = SerialJob(null)
    private val counterChannel = SerialJob(null)
}
