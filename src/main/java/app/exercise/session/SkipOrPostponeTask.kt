/*
 * Stores a postponed or skipped status for one exercise when the RxJava action runs.
 */
package app.exercise.session

import app.exercise.Exercise
import app.exercise.ExerciseStatus
import io.reactivex.functions.Action

internal class SkipOrPostponeTask(
    private val postponed: Boolean,
    private val owner: ExerciseSessionRepository,
    private val exercise: Exercise
) : Action {
    override fun run() {
        val exercisePresenter = owner.statusStore
        val exerciseId = exercise.id
        // True stores POSTPONED and false SKIPPED; the workout itself is refreshed afterwards by a
        // separate task.
        val status = if (postponed) ExerciseStatus.POSTPONED else ExerciseStatus.SKIPPED
        exercisePresenter.setStatus(exerciseId, status)
    }
}
