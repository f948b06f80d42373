/*
 * Two-argument collector callback whose variantCode picks its job. Variant 0 takes a workout UI
 * model and writes its fields into the overview activity's views. It also sets up the start button
 * for a started workout and loads the header image, then always hands the model's exercises to the
 * adapter controller. Any other variant treats its first argument as a throwable and logs it
 * through a Logger2 receiver. The second argument is never read.
 */
package app.workout.overview2

import android.view.View
import app.bindings.DebouncedClickBindings
import app.bindings.ImageBindings
import app.workout.model.WorkoutExercisesUIModel
import app.workout.overview.WorkoutOverviewViewModel
import kotlin.jvm.internal.a_2
import logging.Logger2
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewController

/**
 * Collector callbacks; variant 0 binds the workout model to the screen,
 * any other variant passes the error to the receiver.
 */
class WorkoutOverviewBinder(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String,
    sig: String,
    callMode: Int,
    val variantCode: Int,
) : a_2(arity, receiver, owner, name, sig, callMode), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variantCode) {
            0 -> {
                // A null model skips every view update below but still reaches setItems, which
                // then receives null.
                val workoutSerial = p1 as WorkoutExercisesUIModel?
                val activity = this.receiver as WorkoutOverviewActivity
                if (workoutSerial != null) {
                    val title = workoutSerial.title
                    activity.binding.title.text = title
                    activity.binding.toolbarTitle.text = title
                    activity.binding.duration.text = workoutSerial.duration
                    val description = workoutSerial.description
                    activity.binding.description.text = description
                    activity.binding.category.text = workoutSerial.category
                    // The description is hidden for null, empty or whitespace-only text, so a
                    // blank string leaves no empty gap.
                    activity.binding.description.visibility =
                        if (description.isNullOrBlank()) View.GONE else View.VISIBLE
                    // Only a started workout changes the button; otherwise its text and click
                    // handler stay as they were set elsewhere.
                    if (workoutSerial.started) {
                        activity.binding.startWorkoutButton.button.setText(2132018871)
                        // The handler is bound to the activity's view model, so a click emits a
                        // start action for whatever workout the model holds at click time.
                        DebouncedClickBindings.setOnDebouncedClick(
                            activity.binding.startWorkoutButton.button,
                            WorkoutContinueHandler(
                                0,
                                activity.viewModel,
                                WorkoutOverviewViewModel::class.java,
                                "onContinueWorkoutClicked",
                                "onContinueWorkoutClicked()V",
                                0
                            )
                        )
                    }
                    ImageBindings.loadImage(
                        activity.binding.headerImage,
                        workoutSerial.imageUrl,
                        null,
                        null,
                        ImageBindings.defaultConfig
                    )
                }
                (activity.workoutAdapter.value as WorkoutOverviewController).setItems(workoutSerial?.exercises)
            }

            else -> {
                (this.receiver as Logger2).logError(p1 as Throwable?)
                Unit
            }
        }
}
