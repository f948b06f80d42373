package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import nl.syrirel.R
import nl.syrirel.app.workout.exercise.ExerciseDurationView

/**
 * View binding of R.layout.view_exercise, one exercise of a guided workout: its image with loading
 * and error views, name, duration and the chips that open its how-to and where-to-find sheets.
 */
class ViewExerciseBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val exerciseImage: ImageView,
    @JvmField val imageLoadingProgress: ProgressBar,
    @JvmField val imageErrorGroup: View,
    @JvmField val retryButton: View,
    @JvmField val titleText: TextView,
    @JvmField val durationView: ExerciseDurationView,
    @JvmField val durationText: TextView,
    @JvmField val chipGroup: ChipGroup,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewExerciseBinding {
            val root = inflater.inflate(R.layout.view_exercise, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): ViewExerciseBinding {
            fun <T : View> find(id: Int, name: String): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: $name")
            return ViewExerciseBinding(
                view as LinearLayout,
                find(R.id.exercise_image, "exercise_image"),
                find(R.id.image_loading_progress, "image_loading_progress"),
                find(R.id.image_error_group, "image_error_group"),
                find(R.id.retry_button, "retry_button"),
                find(R.id.exercise_title_text, "exercise_title_text"),
                find(R.id.duration_view, "duration_view"),
                find(R.id.duration_text, "duration_text"),
                find(R.id.chip_group, "chip_group"),
            )
        }
    }
}
