package app.explore.navigation

import android.os.Build
import androidx.navigation.fragment.findNavController
import app.ui5.navigateSafe
import explore.maincategory.ScreenListener
import explore.model.MainCategoryItem
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

class MainCategoryNavigator(
    val fragment: MainCategoryOverviewFragment
) : ScreenListener {
    override fun openVideoPlayer(item: MainCategoryItem.Video) {
        fragment.findNavController().navigateSafe(
            VideoPlayerDirections(VideoUIModel(item.video))
        )
    }

    override fun showDialog(item: MainCategoryItem.Workout) {
        fragment.findNavController().navigateSafe(
            WorkoutOverviewDirections(
                WorkoutSerial(item.workout)
            )
        )
    }

    override fun getMainCategory() {
        // With no arguments nothing happens; with arguments but no model, requireNotNull throws
        // IllegalArgumentException.
        val arguments = fragment.arguments ?: return
        val model = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("mainCategoryExtra", MainCategoryUIModel::class.java)
            } else {
                // The safe cast yields null for a value of another type, which then fails
                // requireNotNull.
                arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
            }
        )
        fragment.findNavController().navigateSafe(
            FilterMainCategoryTrainingsDirections(
                model.key
            )
        )
    }

    override fun close() {
        fragment.findNavController().popBackStack()
    }
}
