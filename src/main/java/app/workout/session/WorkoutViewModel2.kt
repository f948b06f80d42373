package app.workout.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.player.PlayerStateHolder
import app.swap.WorkoutExerciseArgs
import app.swap.WorkoutExerciseUIModel
import app.swap.WorkoutProgressUIModel
import app.workout.deferred.DeferredValueLambda
import app.workout.progress.ProgressListLambda

class WorkoutViewModel2(
  val repository: PlayerStateHolder,
  val sessionManager: WorkoutExerciseState,
  val sessionState: WorkoutExerciseArgs?,
  val clock: f8.a_2,
) : ViewModel(), WorkoutExerciseState.StateListener {

  val disposables = O6.a_2()

  val dispatchEvents = EventChannel2<WorkoutScreenView>()

  val uiEvents = EventChannel2<ExerciseListListener>()

  val currentExercise = MutableLiveData<WorkoutExerciseUIModel>()

  /**
   * Built on first access only, then reused for the rest of the view model's life.
   */
  val deferredValue = lazy(DeferredValueLambda(this, 1))

  init {
    // Paired with the removal in onCleared, so the session manager stops calling back once this
    // view model is cleared.
    sessionManager.stateListeners.add(this)
  }

  override fun onProgressUpdated(progress: List<WorkoutProgressUIModel>) {
    uiEvents.dispatchEvent(ProgressListLambda(progress, 2))
  }

  override fun onStateUpdated(state: WorkoutExerciseUIModel) {
    // postValue can be called from any thread, and only the latest pending state reaches
    // observers.
    currentExercise.postValue(state)
  }

  override fun onCleared() {
    // Releases the held subscriptions before unregistering, so no pending load outlives the
    // cleared view model.
    disposables.d()
    sessionManager.stateListeners.remove(this)
    super.onCleared()
  }
}
