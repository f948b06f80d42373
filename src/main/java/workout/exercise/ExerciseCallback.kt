/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 toggles a duration view's timer,
 * pausing a running one or starting a stopped one; any other kind asks a history controller to
 * load more and returns its result.
 */
package workout.exercise

import nl.syrirel.R
import nl.syrirel.app.performance.history.HistoryController
import nl.syrirel.app.workout.exercise.ExerciseDurationView

class ExerciseCallback(private val target: Any?, private val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
		when(kind) {
			0 -> {
				val durationView = target as ExerciseDurationView
				if (durationView.isTimerRunning.get()) {
					// Cancelling the job lets the tick loop's finally block clear isTimerRunning,
					// so the next call takes the start branch.
					durationView.timerJob.cancelCurrent()
					durationView.timedBinding?.playButton?.setImageResource(R.drawable.ic_play_exercise)
					durationView.onDurationTimerPaused?.invoke()
				} else {
					durationView.startTimer()
				}
			}
			else -> {
				val controller = target as HistoryController
				return controller.loadMore()
			}
		}
		return Unit
	}
}
