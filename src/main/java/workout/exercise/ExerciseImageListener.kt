/*
 * Glide request listener tied to one exercise view's binding. On success it hides both the error
 * group and the loading spinner. On failure it hides the spinner and shows the error group, whose
 * retry button lets ExerciseView reload the image.
 */
package workout.exercise

import android.graphics.drawable.Drawable
import app.ui.util.hide
import app.ui.util.show
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import nl.syrirel.databinding.ViewExerciseBinding

/**
 * Hides and shows the image error and loading views when an image request finishes.
 */
class ExerciseImageListener(val binding: ViewExerciseBinding) : RequestListener<Drawable> {

	override fun onResourceReady(
		resource: Drawable,
		model: Any,
		target: Target<Drawable>?,
		dataSource: DataSource,
		isFirstResource: Boolean,
	): Boolean {
		binding.imageErrorGroup.hide()
		binding.imageLoadingProgress.hide()
		// Returning false leaves Glide to put the result on its target as usual instead of
		// treating the event as handled here.
		return false
	}

	override fun onLoadFailed(
		e: GlideException?,
		model: Any?,
		target: Target<Drawable>,
		isFirstResource: Boolean,
	): Boolean {
		binding.imageLoadingProgress.hide()
		binding.imageErrorGroup.show()
		return false
	}
}
