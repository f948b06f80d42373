/*
 * Holds the mutable session state shared with WorkoutViewModel: the active navigator, the current
 * exercise and its start time, the last progress summaries, and the listeners. The view model
 * replaces activeWorkout after each reload. It then asks this class for the next exercise's UI
 * model and the per-group progress, which it hands to the listeners.
 */
package app.workout.session

import app.activity.SubCategory
import app.exercise.Exercise
import app.exercise.ExerciseDuration
import app.exercise.ExerciseGroupType
import app.exercise.ExerciseStatus
import app.swap.WorkoutExerciseUIModel
import app.swap.WorkoutProgressUIModel
import kotlinx.datetime.Clock as Clock2
import kotlinx.datetime.Instant as Instant2

class WorkoutExerciseState(
    val dependencies: ExerciseDependencies,
    val progressMapper: WorkoutViewModelStability,
    val clock: Clock2
) {

    interface StateListener {
        fun onStateUpdated(state: WorkoutExerciseUIModel)
        fun onProgressUpdated(progress: List<WorkoutProgressUIModel>)
    }

    /**
     * While this is null, both builders return an empty list or null.
     */
    var activeWorkout: WorkoutExerciseNavigator? = null

    var timeRange: Instant2? = null
    var currentExercise: Exercise? = null
    var exerciseSummaries: List<WorkoutProgressUIModel>? = null

    val listeners = ArrayList<StateListener>()

    fun calculateExerciseProgress(): List<WorkoutProgressUIModel> {
        // Produces one entry per group, in group order, counting non-skipped exercises and
        // completed ones. A group of 5 with 1 skipped and 2 completed gives 4 and 2. No active
        // workout gives an empty list.
        return activeWorkout?.let { state ->
            state.workoutExercises.exerciseGroups.map { group ->
                val exercises = state.exercisesInGroups(group.type)
                WorkoutProgressUIModel(
                    group.type,
                    exercises.size,
                    exercises.count { it.status == ExerciseStatus.COMPLETED }
                )
            }
        }.orEmpty()
    }

    fun createExerciseState(exercise: Exercise): WorkoutExerciseUIModel? {
        // This is set before the null check, so it changes even when null is returned.
        currentExercise = exercise
        return activeWorkout?.let { state ->
            timeRange = clock.now()
            val workoutExercises = state.workoutExercises
            // True only for a Hiit workout whose main group holds this exercise with a time-based
            // duration. The workout must be non-null here.
            val isTimedMainExercise =
                workoutExercises.workout!!.activityDetails.subCategory is SubCategory.Hiit &&
                    state.findGroupOf(exercise)?.type == ExerciseGroupType.MAIN &&
                    exercise.duration is ExerciseDuration.TimeBased
            val nextExerciseName = state.nextExerciseAfter(exercise)?.name
            val groupTitle = state.findGroupOf(exercise)?.let { group ->
                dependencies.exerciseRepository.formatGroupTitle(
                    workoutExercises.workout!!.activityDetails.name,
                    group
                )
            }
            WorkoutExerciseUIModel(exercise, isTimedMainExercise, groupTitle, nextExerciseName)
        }
    }
}
