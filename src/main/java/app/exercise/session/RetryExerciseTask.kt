/*
 * Copies the exercise's stored status back into the workout held by the session.
 */
package app.exercise.session

import app.exercise.Exercise
import io.reactivex.functions.Action

internal class RetryExerciseTask(
    private val owner: ExerciseSessionRepository,
    private val exercise: Exercise
) : Action {
    override fun run() {
        owner.markExerciseStatus(exercise.id)
    }
}
