/*
 * Runs the duration timer. It marks the timer running, then once per second advances the view's
 * elapsed count and refreshes the remaining time. After the last tick it hides the play button
 * with a transition and reports completion. Any exception is logged, and the running flag is
 * cleared however the loop ends.
 */
package workout.exercise

import androidx.transition.TransitionManager
import app.logging.Logger2
import app.view.hide
import kotlinx.coroutines.delay
import nl.syrirel.app.workout.exercise.ExerciseDurationView

class ContinueTimerTickCoroutine(
    private val view: ExerciseDurationView,
    private val ticks: Long,
    private val timeLeft: Long,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            view.isTimerRunning.set(true)
            for (ignored in 0 until ticks) {
                delay(1000L)
                // The counter lives on the view and is not reset here, so a continued run picks up
                // from it; with timeLeft 30 and 5 seconds elapsed the view shows 25.
                view.elapsedSeconds.incrementAndGet()

                //Update timer.
                view.updateTimeLeft(timeLeft - view.elapsedSeconds.get())
            }
            TransitionManager.beginDelayedTransition(view)
            view.timedBinding?.playButton?.hide()
            view.onDurationTimerCompleted?.invoke()
        } catch (e: Exception) {
            Logger2.d(e, "An error occurred when updating the timer")
        } finally {
            // This also runs on cancellation: delay throws when cancelled, the exception is caught
            // above, and a paused timer then reads as not running.
            view.isTimerRunning.set(false)
        }
    }

}
