/*
 * Compares two exercises only by a number derived from their status. Each argument is cast to
 * Exercise, so any other element type throws ClassCastException.
 */
package app.player

import app.exercise.Exercise
import app.exercise.ExerciseStatus
import collections.ListBuilder
import java.util.Comparator

// Orders exercises by a fixed rank of their status.
class StatusComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return ListBuilder.compareValues(
            rank(a as Exercise),
            rank(b as Exercise)
        )
    }

    private fun rank(exercise: Exercise): Int {
        // This when has no else, so it compiles only while it covers every ExerciseStatus value. A
        // new status must be given a rank here.
        return when (exercise.status) {
            ExerciseStatus.DONE -> {
                2
            }

            ExerciseStatus.ACTIVE -> {
                1
            }

            ExerciseStatus.PAUSED -> {
                // PAUSED ranks lowest and PENDING highest: PAUSED 0, ACTIVE 1, DONE 2, PENDING 3.
                // For example, a DONE and a PENDING exercise reach compareValues as 2 and 3.
                0
            }

            ExerciseStatus.PENDING -> {
                3
            }
        }
    }
}
