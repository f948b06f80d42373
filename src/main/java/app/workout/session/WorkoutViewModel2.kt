package app.workout.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.player.PlayerStateHolder
import app.swap.WorkoutExerciseArgs
import app.swap.WorkoutExerciseUIModel
import app.swap.WorkoutProgressUIModel
import app.rx.observeOnUi
import app.schedulers.subscribeOnBackground
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.datetime.Clock
import timber.log.Timber

class WorkoutViewModel2(
  val repository: PlayerStateHolder,
  val sessionManager: WorkoutExerciseState,
  val sessionState: WorkoutExerciseArgs?,
  val clock: Clock,
) : ViewModel(), WorkoutExerciseState.StateListener {

  val disposables = CompositeDisposable()

  val dispatchEvents = EventChannel2<WorkoutScreenView>()

  val uiEvents = EventChannel2<ExerciseListListener>()

  val currentExercise = MutableLiveData<WorkoutExerciseUIModel>()

  /**
   * Built on first access only, then reused for the rest of the view model's life: the session
   * takes the launch arguments' workout, and the exercise to show and the progress of each group
   * are built in the background; a failure closes the screen.
   */
  val deferredValue = lazy {
    sessionState?.let { args ->
      (args.activeWorkout ?: args.workoutExercises?.let(::WorkoutExerciseNavigator))
        ?.let { sessionManager.activeWorkout = it }
    }
    disposables.add(
      Single.fromCallable { Pair(ExerciseResultCallable(this).call(), ReloadExerciseCallable(this).call()) }
        .subscribeOnBackground()
        .observeOnUi()
        .subscribe({ (selectedExercise, progress) ->
          // An empty optional leaves the current exercise as it was.
          selectedExercise.value?.let { currentExercise.value = it }
          onProgressUpdated(progress)
        }, { error ->
          Timber.e(error, "The retrieval of the data required to initialize the exercise view failed.")
          dispatchEvents.send { it.close() }
        })
    )
    currentExercise
  }

  init {
    // Paired with the removal in onCleared, so the session manager stops calling back once this
    // view model is cleared.
    sessionManager.listeners.add(this)
  }

  override fun onProgressUpdated(progress: List<WorkoutProgressUIModel>) {
    uiEvents.send { it.onExerciseProgressChanged(progress) }
  }

  override fun onStateUpdated(state: WorkoutExerciseUIModel) {
    // postValue can be called from any thread, and only the latest pending state reaches
    // observers.
    currentExercise.postValue(state)
  }

  override fun onCleared() {
    // Releases the held subscriptions before unregistering, so no pending load outlives the
    // cleared view model.
    disposables.dispose()
    sessionManager.listeners.remove(this)
    super.onCleared()
  }
}
