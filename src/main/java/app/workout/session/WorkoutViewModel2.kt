package app.workout.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.player.PlayerStateHolder
import app.swap.WorkoutExerciseArgs
import app.swap.WorkoutExerciseUIModel
import app.swap.WorkoutProgressUIModel
import app.exercise.ExerciseSign
import app.exercise.ExerciseStatus
import app.exercise.InstructionSteps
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

  /**
   * Opens the skip options for the current exercise: doing it later is offered once (not for an
   * exercise already put off), and finishing only when no other exercise is left.
   */
  fun onNextOrFinish() {
    val exercise = sessionManager.currentExercise ?: return
    val isLastExercise = sessionManager.activeWorkout?.nextExerciseAfter(exercise) == null
    val canDoLater = exercise.status != ExerciseStatus.POSTPONED
    dispatchEvents.send { it.updateNavigation(canDoLater, isLastExercise) }
  }

  /** Opens the how-to steps of the current exercise. */
  fun onInstructionClicked(instruction: InstructionSteps) {
    val workout = sessionManager.activeWorkout?.workoutExercises?.workout?.convertToWorkout() ?: return
    val exercise = sessionManager.currentExercise ?: return
    dispatchEvents.send { it.showExercise(workout, exercise, instruction) }
  }

  /** Opens the sheet that tells how to find the machine by its sign. */
  fun onWhereToFindClicked(sign: ExerciseSign) {
    dispatchEvents.send { it.showError(sign) }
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
