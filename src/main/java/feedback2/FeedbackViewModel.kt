package feedback2

import androidx.lifecycle.ViewModel
import app.error.ErrorHandler
import app.player.PlayerSessionState
import app.wiring.ConverterBinding
import events.EventChannel
import factories.StateFactory
import feedback3.FeedbackArgs
import kotlinx.coroutines.flow.MutableStateFlow
import providers.FlagLookup
import providers.FlagProvider
import kotlinx.datetime.Clock as Clock2

internal class FeedbackViewModel(
    val feedbackRepository: PlayerSessionState,
    converterBinding: ConverterBinding,
    val errorHandler: ErrorHandler,
    val config: ThemeProvider,
    val feedbackState: FeedbackState,
    val workoutState: FeedbackArgs,
    val analytics: Clock2
) : ViewModel() {

    /**
     * Lazy, so each flag lookup runs once, on first read, then stays fixed.
     */
    internal val workoutFeedbackFlag: Lazy<Boolean>
    internal val classFeedbackFlag: Lazy<Boolean>

    val effects: EventChannel<FeedbackEffect> = EventChannel<FeedbackEffect>()

    val viewEvents: EventChannel<FeedbackView> = EventChannel<FeedbackView>()

    val state: MutableStateFlow<FeedbackUIModel?>

    val loadingState: Lazy<Float>

    init {
        this.classFeedbackFlag = lazy(FlagProvider(this, 1))
        this.workoutFeedbackFlag = lazy(FlagLookup(this, 3))
        // State stays null until loadFeedbackCoroutine publishes a model.
        this.state = MutableStateFlow(null)
        this.loadingState = lazy(StateFactory(this, 2))
    }

    fun isWorkoutFeedbackEnabled(): Boolean {
        return workoutFeedbackFlag.value
    }

    fun isClassFeedbackEnabled(): Boolean {
        return classFeedbackFlag.value
    }

    /**
     * Reads the current feedbackState, so call it after each change to either rating.
     */
    fun updateSubmitEnabled() {
        val classFeedbackEnabled = isClassFeedbackEnabled()
        val state = feedbackState
        // With class feedback enabled, both ratings must be set; example: class rating only gives
        // false.
        val submitEnabled = if (classFeedbackEnabled) {
            state.classFeedback != null && state.workoutFeedback != null
        } else {
            // Otherwise the workout flag must be on and a class rating set; the workout rating is
            // ignored.
            isWorkoutFeedbackEnabled() && state.classFeedback != null
        }
        // The result reaches the view as an event, not a direct call.
        viewEvents.send(ClassFeedbackAvailabilityUpdater(submitEnabled))
    }
}
