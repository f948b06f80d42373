/*
 * An exercise's length, given either as repetitions over sets or as a count of seconds.
 */
package app.exercise

import java.io.Serializable

sealed class ExerciseDuration : Serializable {
    data class RepeatBased(
        val repeat: Int,
        val sets: Int
    ) : ExerciseDuration()

    data class TimeBased(
        val durationInSeconds: Int
    ) : ExerciseDuration()
}
