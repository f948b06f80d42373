/*
 * Marks one exercise as completed in the repository's status store when the RxJava action runs.
 */
package app.exercise.session

import app.exercise.Exercise
import app.exercise.ExerciseStatus
import io.reactivex.functions.Action

internal class CompleteExerciseTask(
    private val owner: ExerciseSessionRepository,
    private val exercise: Exercise
) : Action {
    override fun run() {
        owner.statusStore.setStatus(exercise.id, ExerciseStatus.COMPLETED)
    }
}
