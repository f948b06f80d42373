/*
 * Maps loaded WorkoutExercises to the overview UI model by passing their workout serial and
 * exercise groups to WorkoutOverviewMapper.toWorkoutUIModel.
 */
package app.workout.overview

import app.exercise.WorkoutExercises
import app.workout.model.WorkoutExercisesUIModel

internal class MapExercisesReference(
    private val receiver: WorkoutOverviewMapper,
) : (WorkoutExercises) -> WorkoutExercisesUIModel {
    override fun invoke(
        exercises: WorkoutExercises,
    ) = receiver.toWorkoutUIModel(exercises.workout, exercises.exerciseGroups)
}
