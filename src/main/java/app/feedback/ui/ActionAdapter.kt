/*
 * Bundles five unrelated callbacks into one function object: invoke switches on kind and casts
 * target to the type that branch needs, so a target of another type throws ClassCastException.
 * Kind 0 yields an alpha of 1f or 0f from the flip rotation, 1 starts a QR scanner load, 2 hides
 * an index list, 3 retries a workout overview, and any other value, negatives included, builds
 * Koin parameters for the feedback screen.
 */
package app.feedback.ui

import android.os.Build
import app.activity.LessonClass
import app.composables.list.IndexListState
import dialog.DialogIcons
import feedback3.FeedbackArgs
import flow.FlowExtensions
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewController
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import org.koin.core.parameter.ParametersHolder
import presentation.qrcode.QRScannerViewModel
import qrcode.QrCodeState

internal class ActionAdapter(
	private val target: Any,
	private val kind: Int
) : () -> Any? {
	override operator fun invoke(): Any? {
		val p = target
		return when (kind) {
			0 -> {
				val m = p as FlipCardDigitCounterState
				return if (m.currentRotation() < 90f) 1f else 0f
			}
			
			1 -> {
				val c = p as QRScannerViewModel
				c.loading.start()
				val isAvailable = c.repository.network.isAvailable
				val state = c.state
				if (isAvailable) DialogIcons.update(state)
				else c.errorEvents.post(QrCodeState.Idle)
				FlowExtensions.readOnly(state)
			}
			
			2 -> {
				(p as IndexListState).visible.value = false
				Unit
			}
			
			3 -> WorkoutOverviewController.onErrorRetryClick(p as WorkoutOverviewController)
			else -> {
				val activity = p as FeedbackActivity
				val workout: Workout? = activity.intent?.let { intent ->
					val serial = if (Build.VERSION.SDK_INT >= 33) {
						intent.getSerializableExtra("workoutExtra", WorkoutSerial::class.java)
					} else {
						intent.getSerializableExtra("workoutExtra") as? WorkoutSerial
					}
					serial?.convertToWorkout()
				}
				val feedbackClass: LessonClass? = activity.intent?.let { intent ->
					if (Build.VERSION.SDK_INT >= 33) {
						intent.getSerializableExtra("feedbackClassExtra", LessonClass::class.java)
					} else {
						intent.getSerializableExtra("feedbackClassExtra") as? LessonClass
					}
				}
				ParametersHolder(arrayListOf<Any?>(FeedbackArgs(workout, feedbackClass)))
			}
		}
	}
}
