/*
 * Coroutine body that, once launched, hands a tick loop with the given tick count and remaining
 * time to the view's exclusive timer job.
 */
package workout.exercise

import kotlinx.coroutines.CoroutineScope
import nl.syrirel.app.workout.exercise.ExerciseDurationView

class ContinueTimerCoroutine(
    private val view: ExerciseDurationView,
    private val ticks: Long,
    private val timeLeft: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
	    view.timerJob.runExclusive(ContinueTimerTickCoroutine(view, ticks, timeLeft))
    }

}
