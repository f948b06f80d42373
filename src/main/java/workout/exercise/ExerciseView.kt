/*
 * Shows one exercise. Assigning exercise fills the title, passes the duration to the duration
 * view, sets the per-side text, rebuilds the chips and starts the image load. Chip and retry
 * clicks go through the callback properties set by the host, and the completion callback is also
 * forwarded to the duration view.
 */
package workout.exercise

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import app.exercise.Exercise
import app.exercise.ExerciseSign
import app.exercise.ExerciseDuration
import app.exercise.InstructionSteps
import app.bindings.setOnDebouncedClick
import formatting.titleId
import app.ui.util.hide
import app.ui.util.show
import nl.syrirel.R
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import nl.syrirel.databinding.ViewExerciseBinding

class ExerciseView(activity: WorkoutExerciseActivity) : LinearLayout(activity, null, 0) {
	private val binding = ViewExerciseBinding.inflate(LayoutInflater.from(activity), this, true)
	var exercise: Exercise? = null
		set(value) {
			field = value
			// The field is assigned first because loadExerciseImage reads exercise rather than
			// taking the value.
			loadExerciseImage()
			binding.run {
				titleText.text = value?.name
				durationView.setDuration(value?.duration)
				// The duration text is shown only for lateral exercises: time-based ones read per
				// side, and repeat-based ones their set count per side.
				val isTounge = value?.isLateral == true
				if (isTounge) {
					// A lateral exercise with a null duration, or one of another type, gets an
					// empty text.
					durationText.text = when(val duration = value?.duration) {
						is ExerciseDuration.TimeBased -> durationText.resources.getString(R.string.per_side)
						is ExerciseDuration.RepeatBased -> {
							val repetitions = duration.sets.toString()
							// The same set count fills both format arguments, so 3 sets supplies
							// "3" twice.
							durationText.resources.getString(R.string.set_count_per_side, repetitions, repetitions)
						}
						else -> ""
					}
				}
				// Invisible rather than gone keeps the row's space reserved for exercises that are
				// not lateral.
				durationText.isInvisible = !isTounge

				// Chips are cleared first so that assigning a new exercise does not stack chips
				// from the previous one.
				chipGroup.removeAllViews()
				value?.sign?.let { optionalSign ->
					val whereToFindChip = Chip(chipGroup.context)
					whereToFindChip.setText(R.string.where_to_find)
					// The callback property is read at click time, so a handler assigned after the
					// exercise still receives the click.
					whereToFindChip.setOnDebouncedClick { onWhereToFindClicked?.invoke(optionalSign) }
					// -2 is WRAP_CONTENT for both width and height.
					chipGroup.addView(whereToFindChip, -2, -2)
				}
				// Up to five instruction slots are destructured; null slots are skipped and the
				// others keep this order as chips.
				value?.instructions?.let {(setupInstructions, techniqueInstructions, trainerTips, moreChallenging, lessChallenging) ->
					listOfNotNull(setupInstructions, techniqueInstructions, trainerTips, moreChallenging, lessChallenging).forEach { instruction ->
						val chip = Chip(chipGroup.context)
						chip.setText(instruction.titleId)
						// Kind 0 of DeferredAction reads onInstructionClicked when tapped and
						// passes this instruction to it.
						chip.setOnDebouncedClick(DeferredAction(0, this@ExerciseView, instruction))
						chipGroup.addView(chip, -2, -2)
					}
				}
			}
		}

	private fun loadExerciseImage() {
		// Does nothing when no exercise is set; while the gif URL loads, the asset placeholder is
		// shown as the thumbnail.
		exercise?.run {
			//Show loading indicator and hide error views.
			binding.imageErrorGroup.hide()
			binding.imageLoadingProgress.show()

			Glide.with(context).load(gifUrl)
				.thumbnail(Glide.with(context).load(assetPlaceholder))
				.addListener(ExerciseImageListener(binding))
				.into(binding.exerciseImage)
		}
	}

	var onDurationTimerCompleted: (() -> Unit)? = null
		set(value) {
			field = value
			// Forwarded so the duration view's tick loop can report completion directly.
			binding.durationView.onDurationTimerCompleted = value
		}

	var onInstructionClicked: ((InstructionSteps) -> Unit)? = null
	var onWhereToFindClicked: ((ExerciseSign) -> Unit)? = null

	init {
		// Retry reruns the whole load, which first hides the error group again and shows the
		// spinner.
		binding.retryButton.setOnDebouncedClick {
			loadExerciseImage()
		}
	}

}
