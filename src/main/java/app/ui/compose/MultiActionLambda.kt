package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import app.lesson.data.ActivityMachineQueries
import app.swap.WorkoutExerciseUIModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen
import app.locale.OptionalValue
import app.workout.session.WorkoutExerciseState
import app.workout.session.WorkoutViewModel

/**
 * Any caseIndex above 2 takes the query-binding branch.
 */
class MultiActionLambda(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (caseIndex) {
            0 -> {
                input as LifecycleOwner
                (captured as AnalyticsTracker).logAction(AnalyticsScreen.BookFilterClubs, o7.E_2.c)
            }
            1 -> {
                input as o8.a_2
                val serializer = captured as m8.e_2
                // The two elements are added in this order, "type" then "value".
                input.a("type", q8.F0_2.b, o7.D_2.c, false)
                input.a(
                    "value",
                    o8.i.d("kotlinx.serialization.Polymorphic<${serializer.a.g()}>", o8.j.a_2.a),
                    o7.D_2.c,
                    false,
                )
                input.b = serializer.b
            }
            2 -> {
                input as Pair<OptionalValue<WorkoutExerciseUIModel>, List<WorkoutViewModel.ExerciseUpdateSummary>>
                val updatedExercise = input.first.value
                val summaries = input.second
                val state = (captured as WorkoutViewModel).workoutState
                val listeners: MutableList<WorkoutExerciseState.Listener> = state.listeners
                // onStateUpdated is sent only when an exercise is present. onProgressUpdated is
                // always sent, even for an empty summary list.
                if (updatedExercise != null) {
                    listeners.iterator().forEach {
                        updatedExercise.let { e -> it.onStateUpdated(e) }
                    }
                }
                // The summaries are stored before listeners are notified, so a listener reading
                // state.exerciseSummaries sees the new list.
                state.exerciseSummaries = summaries
                listeners.iterator().forEach {
                    summaries.let { s -> it.onProgressUpdated(s) }
                }
            }
            else -> {
                input as p.e_2
                // activityId binds to parameter index 0.
                input.bindString(0, (captured as ActivityMachineQueries.ActivityMachineSelectQuery).activityId)
            }
        }
        return Unit
    }
}
