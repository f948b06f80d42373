/*
 * Applies a loaded pair of exercise state and progress list to the view model, then starts a fresh
 * load of the workout by its id. The exercise is set only when present, while the progress list is
 * always sent out to the list listeners.
 */
package app.workout.session

import app.player.PlayerEventAdapter
import app.locale.OptionalValue
import app.swap.WorkoutExerciseUIModel
import app.swap.WorkoutProgressUIModel
import app.ui.button.CallbackDispatcher
import app.ui.schedule.CallbackHandler
import app.ui.schedule.ContentTransitionLambda

class WorkoutLoadLambda(
  val viewModel: WorkoutViewModel2,
  val workoutId: String,
) : (Pair<OptionalValue<WorkoutExerciseUIModel>, List<WorkoutProgressUIModel>>) -> Unit {
  override fun invoke(pair: Pair<OptionalValue<WorkoutExerciseUIModel>, List<WorkoutProgressUIModel>>) {
    val (selectedExercise, exerciseList) = pair

    selectedExercise.value?.let { viewModel.currentExercise.value = it }
    // Case 0 of MultiStateLambda hands this list to the listener's onExerciseProgressChanged.
    viewModel.uiEvents.dispatchEvent(MultiStateLambda(exerciseList, 0))

    // Reload the workout asynchronously; the results are handed back to the view model
    val workoutSource = viewModel.repository.api.loadWorkout(workoutId, null)
    val mapped = a7.s_2(workoutSource, PlayerEventAdapter(ContentTransitionLambda(1)))
    val subscribeScheduler = k7.a_2.b
    P6.a_2.b(subscribeScheduler, "scheduler is null")
    val subscribed = a7.v_2(mapped, subscribeScheduler)
    // A missing observe scheduler throws NullPointerException before any subscription is made.
    val observeScheduler = N6.a_2.a ?: throw NullPointerException("scheduler == null")
    val bufferSize = M6.f_2.c
    P6.a_2.d(bufferSize, "bufferSize")

    // Storing the subscription in disposables lets onCleared dispose of it together with the view
    // model.
    viewModel.disposables.b(
      j7.c_2.c(
        a7.t_2(subscribed, observeScheduler, bufferSize),
        CallbackDispatcher(viewModel, 4),
        CallbackHandler(viewModel, 1),
      )
    )
  }
}
