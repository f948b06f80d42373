/*
 * Dispatches a two-argument call by kind. Kind 0 logs a throwable and posts false to a
 * FeatureFeedbackViewModel's loading flag. Any other kind fills a WorkoutCompletedActivity's
 * statistics, subtitle, title, feedback button and images from a CompletedWorkoutUIModel. The
 * target is the receiver handed to the AdaptedFunctionReference base, so it must match the kind.
 * FeedbackFactoryLambda kind 0 builds one of kind 0 with the view model as receiver.
 */
package feature.feedback

import app.bindings.ImageBindings
import app.ui.util.ViewUtils
import kotlin.jvm.internal.AdaptedFunctionReference
import logging.Logger2
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import workout3.CompletedWorkoutUIModel

// Shared adapted function reference; [kind] selects which body runs.
class FeedbackErrorHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * p1 must be a Throwable for kind 0 and a nullable CompletedWorkoutUIModel otherwise, or the
     * cast throws ClassCastException; p2 is never read.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                val viewModel = receiver as FeatureFeedbackViewModel
                Logger2.logError(error)
                // This does what the view model's handleError does, but logs through Logger2.
                viewModel.loading.postValue(false)
            }
            else -> {
                // A null model leaves every view in the binding untouched.
                val model = p1 as CompletedWorkoutUIModel?
                val activity = receiver as WorkoutCompletedActivity
                val binding = activity.binding
                if (model != null) {
                    val summary = model.summary

                    // Each statistic follows one pattern: a non-null value becomes the view's
                    // text, and null hides the value, its divider and its label.
                    val exerciseCount = summary.exerciseCount?.toString()
                    if (exerciseCount != null) {
                        binding.workoutStatistics.exerciseCount.text = exerciseCount
                    } else {
                        val statistics = activity.binding.workoutStatistics
                        ViewUtils.hide(statistics.exerciseCount)
                        ViewUtils.hide(statistics.exerciseCountDivider)
                        ViewUtils.hide(statistics.exerciseCountLabel)
                    }

                    val calories = summary.calories?.toString()
                    if (calories != null) {
                        // The calories text is passed as the single format argument of a string
                        // resource.
                        binding.workoutStatistics.calories.text = activity.getString(2132018568, calories)
                    } else {
                        val statistics = activity.binding.workoutStatistics
                        ViewUtils.hide(statistics.calories)
                        ViewUtils.hide(statistics.caloriesDivider)
                        ViewUtils.hide(statistics.caloriesLabel)
                    }

                    val fromHistory = model.fromHistory
                    // One of two plural resources is chosen, depending on whether the workout was
                    // opened from history.
                    val durationPlurals = if (fromHistory) 2131886090 else 2131886094
                    val duration = summary.duration
                    if (duration != null) {
                        // The same integer is both the displayed number and the quantity given to
                        // getQuantityString, so the label's plural form matches the number shown.
                        val minutes = duration.toInt()
                        binding.workoutStatistics.workoutDuration.text = minutes.toString()
                        binding.workoutStatistics.workoutDurationLabel.text =
                            activity.resources.getQuantityString(durationPlurals, minutes)
                    } else {
                        val statistics = activity.binding.workoutStatistics
                        ViewUtils.hide(statistics.workoutDuration)
                        ViewUtils.hide(statistics.workoutDurationLabel)
                    }

                    // This is Unit when muscleGroups is non-empty, with names joined by ", " so
                    // ["Chest", "Triceps"] gives "Chest, Triceps". It is null when the list is
                    // null or empty, which hides the subtitle.
                    val subtitleShown = summary.muscleGroups?.takeIf { it.isNotEmpty() }?.let { names ->
                        binding.subtitle.text = activity.getString(2132017818, names.joinToString(", "))
                    }
                    if (subtitleShown == null) {
                        ViewUtils.hide(binding.subtitle)
                    }

                    // From history, the feedback button is hidden and the title comes from the
                    // model; otherwise the button is shown and the title is left as it was.
                    if (fromHistory) {
                        ViewUtils.hide(binding.giveFeedbackButton)
                        binding.title.text = model.title
                    } else {
                        ViewUtils.show(binding.giveFeedbackButton)
                    }

                    // Both images use the same default options.
                    val options = ImageBindings.defaultOptions
                    ImageBindings.loadImage(binding.frontImage, summary.frontImage, null, null, options)
                    ImageBindings.loadImage(binding.backImage, summary.backImage, null, null, options)
                }
            }
        }
        return Unit
    }
}
