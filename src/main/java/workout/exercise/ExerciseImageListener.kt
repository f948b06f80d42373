package workout.exercise

import android.graphics.drawable.Drawable
import app.view.hide
import app.view.show
import com.bumptech.glide.load.engine.GlideException
import nl.syrirel.databinding.ViewExerciseBinding

/**
 * Hides and shows the image error and loading views when an image request finishes.
 */
class ExerciseImageListener(val binding: ViewExerciseBinding) : C0.g<Drawable> {

	override fun a(
		resource: Drawable,
		model: Any?,
		target: D0.i<Drawable>?,
		dataSource: k0.a_2,
		isFirstResource: Boolean,
	) {
		// The error group is hidden too, in case an earlier load left it visible.
		binding.imageErrorGroup.hide()
		binding.imageLoadingProgress.hide()
	}

	override fun b(
		e: GlideException?,
		model: Any?,
		target: D0.i<Drawable>,
		isFirstResource: Boolean,
	) {
		binding.imageLoadingProgress.hide()
		// Spinner goes first so it never shows together with the error group.
		binding.imageErrorGroup.show()
	}
}
