package feedback2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.Class as LessonClass
import app.error.ErrorHandler
import app.feedback2.ClassFeedback
import app.player.PlayerSessionState
import app.ui.util.asyncOn
import app.wiring.ConverterBinding
import events.EventChannel2
import feedback3.FeedbackArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.syrirel.domain.training.model.Workout
import workout.WorkoutFeedback
import kotlinx.datetime.Clock as Clock2

internal class FeedbackViewModel(
    val feedbackRepository: PlayerSessionState,
    converterBinding: ConverterBinding,
    val errorHandler: ErrorHandler,
    val feedbackState: FeedbackState,
    val workoutState: FeedbackArgs,
    val analytics: Clock2
) : ViewModel() {

    /**
     * Lazy, so each flag lookup runs once, on first read, then stays fixed.
     */
    internal val classFeedbackFlag: Lazy<Boolean>
    internal val workoutFeedbackFlag: Lazy<Boolean>

    val events: EventChannel2<FeedbackEffect> = EventChannel2<FeedbackEffect>()

    val viewEvents: EventChannel2<FeedbackView> = EventChannel2<FeedbackView>()

    val state: MutableStateFlow<FeedbackUIModel?>

    /**
     * The model the screen shows; the first read starts loading it.
     */
    val feedbackModel: StateFlow<FeedbackUIModel?> by lazy {
        asyncOn(viewModelScope, errorHandler::handleError) { loadFeedbackCoroutine(this@FeedbackViewModel) }
        state
    }

    init {
        // The first flag gates the workout path (a rating and a difficulty, see updateSubmitEnabled
        // and the submit listener), the second the class path (a rating only).
        this.workoutFeedbackFlag = lazy { workoutState.workout != null }
        this.classFeedbackFlag = lazy { workoutState.feedbackClass != null }
        // State stays null until loadFeedbackCoroutine publishes a model.
        this.state = MutableStateFlow(null)
    }

    fun onBackPressed() {
        events.send { it.close() }
    }

    suspend fun submitWorkoutFeedback(workout: Workout, feedback: WorkoutFeedback) =
        submitWorkoutFeedbackCoroutine(this, workout, feedback)

    suspend fun submitClassFeedback(lessonClass: LessonClass, feedback: ClassFeedback) =
        submitClassFeedbackCoroutine(lessonClass, this, feedback)

    fun isClassFeedbackEnabled(): Boolean {
        return classFeedbackFlag.value
    }

    fun isWorkoutFeedbackEnabled(): Boolean {
        return workoutFeedbackFlag.value
    }

    /**
     * Reads the current feedbackState, so call it after each change to either rating.
     */
    fun updateSubmitEnabled() {
        val workoutFeedbackEnabled = isWorkoutFeedbackEnabled()
        val state = feedbackState
        // With workout feedback enabled, both ratings must be set; example: class rating only gives
        // false.
        val submitEnabled = if (workoutFeedbackEnabled) {
            state.classFeedback != null && state.workoutFeedback != null
        } else {
            // Otherwise the class flag must be on and a class rating set; the workout rating is
            // ignored.
            isClassFeedbackEnabled() && state.classFeedback != null
        }
        // The result reaches the view as an event, not a direct call.
        viewEvents.send(ClassFeedbackAvailabilityUpdater(submitEnabled))
    }
}
