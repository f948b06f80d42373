/*
 * Decides which exercise of a workout comes next, reading group types and exercise statuses from
 * the wrapped WorkoutExercises without changing them. exercisesInGroups is the base filter, and
 * uncompletedExercisesIn orders its result. nextExercise and nextExerciseAfter pick the groups
 * from the completion checks: warm-up and main until a main exercise is done, then main and
 * cool-down, then null once both of those are completed.
 */
package app.workout.session

import app.exercise.Exercise
import app.exercise.ExerciseGroup
import app.exercise.ExerciseGroupType
import app.exercise.ExerciseGroupType.COOL_DOWN
import app.exercise.ExerciseGroupType.MAIN
import app.exercise.ExerciseGroupType.WARM_UP
import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises

class WorkoutExerciseNavigator(val workoutExercises: WorkoutExercises) {

    fun exercisesInGroups(vararg exerciseGroupTypes: ExerciseGroupType): List<Exercise> {
        // The result follows the workout's group order, not the order of the types passed in.
        return workoutExercises.exerciseGroups
            .filter { it.type in exerciseGroupTypes }
            .flatMap { it.exercises }
            .filter { it.status != ExerciseStatus.SKIPPED }  // skipped exercises are left out
    }

    fun uncompletedExercisesIn(vararg exerciseGroupTypes: ExerciseGroupType): List<Exercise> {
        // sortedBy is stable and sorts false before true. For example, A postponed, B not, C
        // postponed gives [B, A, C].
        return exercisesInGroups(*exerciseGroupTypes)
            .filter { it.status != ExerciseStatus.COMPLETED }
            // Exercises put off for later come after the others, in their order.
            .sortedBy { it.status == ExerciseStatus.POSTPONED }
    }

    fun findGroupOf(exercise: Exercise): ExerciseGroup? {
        return workoutExercises.exerciseGroups
            .find { it.exercises.contains(exercise) }
    }

    fun nextExercise(): Exercise? {
        return when {
            isMainAndCoolDownCompleted() ->
                null // complete workout
            isMainCompleted() ->
                uncompletedExercisesIn(MAIN, COOL_DOWN).firstOrNull()
            else ->
                uncompletedExercisesIn(WARM_UP, MAIN).firstOrNull()
        }
    }

    fun isGroupCompleted(type: ExerciseGroupType): Boolean {
        val exercises: List<Exercise> = exercisesInGroups(type)
        // A group with no exercises, or only skipped ones, counts as completed.
        if (exercises.isEmpty()) {
            return true
        }
        return exercises.all { it.status == ExerciseStatus.COMPLETED }
    }

    // True when there is no main exercise or at least one of them is completed
    fun isMainCompleted(): Boolean {
        // Only the first MAIN group is read, and skipped exercises still count here, unlike in
        // isGroupCompleted.
        val exercises: List<Exercise> = workoutExercises.exerciseGroups.find { it.type == MAIN }?.exercises.orEmpty()

        if (exercises.isEmpty()) {
            return true
        }
        return exercises.any { it.status == ExerciseStatus.COMPLETED }
    }

    fun isMainAndCoolDownCompleted() =
        isGroupCompleted(MAIN) && isGroupCompleted(COOL_DOWN)

    fun nextExerciseAfter(exercise: Exercise): Exercise? {
        return when {
            isMainAndCoolDownCompleted() ->
                null // complete workout
            isMainCompleted() ->
                nextUncompletedAfter(exercise, MAIN, COOL_DOWN)
            else ->
                nextUncompletedAfter(exercise, WARM_UP, MAIN)
        }
    }

    fun nextUncompletedAfter(exercise: Exercise, vararg exerciseGroupTypes: ExerciseGroupType): Exercise? {
        // Returns the first other uncompleted exercise in that order, whether it sits before or
        // after the given one. For [X, Y], passing X gives Y and passing Y gives X.
        return uncompletedExercisesIn(*exerciseGroupTypes)
            .firstOrNull { it.id != exercise.id }
    }

}
