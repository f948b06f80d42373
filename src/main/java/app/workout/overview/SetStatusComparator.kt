package app.workout.overview

import app.exercise.Exercise
import app.exercise.ExerciseStatus
import java.util.Comparator

/**
 * Orders completed first, then postponed, then not started, with skipped last. Exercises with
 * the same status keep their input order.
 */
class SetStatusComparator : Comparator<Exercise> {

    /**
     * For example, COMPLETED (0) against NOT_STARTED (2) returns a negative value.
     */
    override fun compare(a: Exercise, b: Exercise): Int {
        val weightA = when (a.status) {
            ExerciseStatus.NOT_STARTED -> 2
            ExerciseStatus.POSTPONED -> 1
            ExerciseStatus.COMPLETED -> 0
            ExerciseStatus.SKIPPED -> 3
        }

        val weightB = when (b.status) {
            ExerciseStatus.NOT_STARTED -> 2
            ExerciseStatus.POSTPONED -> 1
            ExerciseStatus.COMPLETED -> 0
            ExerciseStatus.SKIPPED -> 3
        }
        return weightA.compareTo(weightB)
    }
}
