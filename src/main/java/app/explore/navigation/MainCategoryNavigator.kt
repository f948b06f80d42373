/*
 * Turns screen events into navigation from the main-category overview fragment. Each method looks
 * up the fragment's `NavController` at call time, so the fragment must still be attached to its
 * navigation host. The banner event opens the video player with the item's video. The dialog event
 * opens the workout overview for the item's workout. `dismissAll` rebuilds the category from the
 * fragment arguments to open the filtered trainings list, and `close` pops the back stack.
 */
package app.explore.navigation

import android.os.Build
import androidx.navigation.fragment.findNavController
import app.explore.ui.VideoPlayerDirections
import app.explore.ui.WorkoutOverviewDirections
import app.ui5.navigateWithDirections
import explore.maincategory.ScreenListener
import app.zenvelor.BraviVelItem
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

internal class MainCategoryNavigator(
    val fragment: MainCategoryOverviewFragment
) : ScreenListener {
    override fun showBanner(item: BraviVelItem.BraviVelUIModel) {
        fragment.findNavController().navigateWithDirections(
            VideoPlayerDirections(VideoUIModel(item.video))
        )
    }

    override fun showDialog(item: BraviVelItem.WorkoutUIModel) {
        fragment.findNavController().navigateWithDirections(
            WorkoutOverviewDirections(
                WorkoutSerial(item.workout)
            )
        )
    }

    override fun dismissAll() {
        // With no arguments at all, nothing happens. If arguments exist but "mainCategoryExtra" is
        // missing or not a `MainCategoryUIModel`, `requireNotNull` throws
        // `IllegalArgumentException`.
        val arguments = fragment.arguments ?: return
        val model = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("mainCategoryExtra", MainCategoryUIModel::class.java)
            } else {
                arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
            }
        )
        fragment.findNavController().navigateWithDirections(
            FilterMainCategoryTrainingsDirections(
                model.id
            )
        )
    }

    override fun close() {
        fragment.findNavController().popBackStack()
    }
}
