package app.training.completed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.asReadOnly
import app.ui.util.Logger2
import app.ui.util.asyncOn
import dependencies.Dependencies as WorkoutSessionRepository
import events.EventChannel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import workout3.CompletedWorkoutUIModel as WorkoutCompletedUiState
import workout3.WorkoutCompletedArgs
import workoutcompleted.OpenWorkoutAction

@StabilityInferred(parameters = 0)
internal class WorkoutCompletedViewModel(
    val sessionRepository: WorkoutSessionRepository,
    val dataSource: WorkoutCompletedArgs,
) : ViewModel() {

    /**
     * Starts as null, meaning no UI state has been set yet.
     */
    private val _uiState = MutableStateFlow<WorkoutCompletedUiState?>(null)

    /**
     * Built on first read: with both the workout and its statistics the session is written in
     * the background and the state is set right away; without either the state stays null.
     */
    val initialState: StateFlow<WorkoutCompletedUiState?> by lazy {
        val workout = dataSource.workout
        val statistics = dataSource.workoutStatistics
        if (workout != null && statistics != null) {
            asyncOn(viewModelScope, Logger2::e) { initializeWorkoutCompletedCoroutine(workout, statistics) }
            _uiState.value = WorkoutCompletedUiState(workout.name, statistics, dataSource.videoWorkoutWasWatched)
        }
        _uiState.asReadOnly()
    }

    /**
     * Completion listeners and Listener-typed events go through separate channels.
     */
    val listeners = EventChannel2<WorkoutCompletedListener>()
    val events = EventChannel2<WorkoutCompletedEvent>()

    /** Opens the feedback form of the finished workout; without a workout there is nothing to rate. */
    fun onFeedbackClicked() = OpenWorkoutAction(this).invoke()

    /** Leaving the screen first lets the screen check for new awards; that check closes it. */
    fun onBackPressed() {
        events.emit { onDismiss() }
    }

}
