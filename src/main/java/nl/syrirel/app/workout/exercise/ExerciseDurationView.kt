/*
 * Shows an exercise's target either as a reps-and-sets readout or as a countdown with a play/pause
 * button, depending on the ExerciseDuration passed to setDuration. setDuration cancels any running
 * countdown, clears the elapsed count and inflates the matching layout. The play button then
 * switches between startTimer and cancelling the running job. The countdown adds one to
 * elapsedSeconds each second, so after a pause the next start resumes from the seconds already
 * counted. Listeners are told of start, pause and completion, and detaching from the window
 * cancels the countdown.
 */
package nl.syrirel.app.workout.exercise

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.setOnDebouncedClick
import app.coroutines2.SerialJob
import app.exercise.ExerciseDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.syrirel.R
import nl.syrirel.databinding.LayoutExerciseRepsBinding
import nl.syrirel.databinding.LayoutExerciseTimedBinding
import app.ui.util.hide
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ExerciseDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private var duration: ExerciseDuration? = null
    private var timedBinding: LayoutExerciseTimedBinding? = null

    /**
     * Tells the play button whether its next click pauses the timer or starts it.
     */
    private val isTimerRunning = AtomicBoolean()
    /**
     * Seconds counted toward the current duration; a pause keeps the count and only setDuration
     * resets it.
     */
    private val elapsedSeconds = AtomicInteger()
    private val timerJob = SerialJob(null)
    /** Assigning a new countdown cancels the one before, and timerJob cancels the latest. */
    private var countdown: Job? by timerJob

    fun getDuration(): ExerciseDuration? = duration

    private fun setTimerTimeLeft(seconds: Long) {
        timedBinding?.timerText?.text = DateUtils.formatElapsedTime(seconds)
    }

    /**
     * For a 30 second duration paused after 10 ticks, remaining is 20 and the loop counts elapsed
     * from 11 up to 30 before it completes. If nothing is left, as after a finished run, the loop
     * is skipped and completion fires at once.
     */
    private fun startTimer() {
        (duration as? ExerciseDuration.TimeBased)?.durationInSeconds?.let { durationInSeconds ->
            val remaining = durationInSeconds - elapsedSeconds.get().toLong()
            // This is a fresh scope that is not bound to the view, so the countdown stops only
            // through timerJob, which onDetachedFromWindow and setDuration cancel.
            countdown = CoroutineScope(Dispatchers.Main).launch {
                // Count down once per second from the remaining time
                var timeLeft = remaining
                while (timeLeft > 0) {
                    // Cancelling during this wait ends the loop before the increment, so a partly
                    // passed second is not counted.
                    delay(1000)
                    timeLeft = (durationInSeconds - elapsedSeconds.incrementAndGet()).toLong()
                    setTimerTimeLeft(timeLeft)
                }
                isTimerRunning.set(false)
                onDurationTimerCompleted?.invoke()
            }
        }
        timedBinding?.playButton?.setImageResource(R.drawable.pause_icon)
        onDurationTimerStarted?.invoke()
    }

    var onDurationTimerStarted: (() -> Unit)? = null
    var onDurationTimerCompleted: (() -> Unit)? = null
    var onDurationTimerPaused: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        timerJob.cancelCurrent()
        isTimerRunning.set(false)
        super.onDetachedFromWindow()
    }

    fun setDuration(duration: ExerciseDuration?) {
        this.duration = duration
        removeAllViews()
        // Cancelling before elapsedSeconds is reset keeps an old countdown from ticking into the
        // new duration.
        timerJob.cancelCurrent()
        isTimerRunning.set(false)
        elapsedSeconds.set(0)
        when (val duration = this.duration) {
            is ExerciseDuration.RepeatBased -> {
                val bindings = LayoutExerciseRepsBinding.inflate(LayoutInflater.from(context), this, true)
                // padStart pads to two characters with a leading space, so 5 shows as " 5" and 12
                // stays "12".
                bindings.repsCount.text = duration.repeat.toString().padStart(2)
                if (duration.sets > 1) {
                    bindings.repsTitle.text = duration.sets.toString().padStart(2)
                } else {
                    bindings.repsGroup.hide()
                }
            }

            is ExerciseDuration.TimeBased -> {
                val bindings = LayoutExerciseTimedBinding.inflate(LayoutInflater.from(context), this, true)
                timedBinding = bindings
                bindings.playButton.setOnDebouncedClick {
                    // Reads and clears the running flag in one step, so a click either pauses a
                    // running timer or starts a stopped one.
                    if (isTimerRunning.getAndSet(false)) {
                        timerJob.cancelCurrent()
                        bindings.playButton.setImageResource(R.drawable.ic_play_exercise)
                        onDurationTimerPaused?.invoke()
                    } else {
                        isTimerRunning.set(true)
                        startTimer()
                    }
                }
                // The full duration shows until the first tick; for example, 90 seconds shows as
                // "01:30".
                setTimerTimeLeft(duration.durationInSeconds.toLong())
            }

            else -> {
                // No extra duration, do not show anything
            }
        }
    }
}
