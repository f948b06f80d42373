package app.training.completed

import app.chart.ActionLambda
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import events.EventChannel2
import googlefit.WorkoutSessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import workout3.WorkoutCompletedArgs

@StabilityInferred(parameters = 0)
internal class WorkoutCompletedViewModel(
    val sessionRepository: WorkoutSessionRepository,
    private val dataSource: WorkoutCompletedArgs,
) : ViewModel() {

    /**
     * Starts as null, meaning no UI state has been set yet.
     */
    private val _uiState = MutableStateFlow<WorkoutCompletedUiState?>(null)

    private val initialState by lazy(ActionLambda(this, 2))

    /**
     * Completion listeners and Listener-typed events go through separate channels.
     */
    private val listeners = EventChannel2<WorkoutCompletedListener>()
    private val events = EventChannel2<WorkoutCompletedEvent>()

}
