package videolist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.explore.video.BraviVelListEvents
import app.explore.ui.VideoPlayerDirections
import app.ui5.NavigationHelper
import app.zenvelor.BraviVelItem
import nl.syrirel.R
import nl.syrirel.app.explore.video.list.BraviVelListFragment
import nl.syrirel.presentation.explore.video.model.VideoUIModel

/**
 * Navigation bridge for video lesson list events.
 */
class VideoListNavigatorImpl(
    private val fragment: BraviVelListFragment,
) : BraviVelListEvents {

    /**
     * The tapped item's video is wrapped in a VideoUIModel as the destination argument.
     */
    override fun openBraviVel(lesson: BraviVelItem.BraviVelUIModel) {
        NavigationHelper.safeNavigate( // Navigate to lesson detail screen for the tapped item.
            fragment.findNavController(),
            VideoPlayerDirections(VideoUIModel(lesson.video))
        )
    }

    /**
     * The filter dialog is reached by action id alone, so no arguments are passed.
     */
    override fun openBraviVelFilters() {
        NavigationHelper.safeNavigate(
            fragment.findNavController(),
            ActionOnlyNavDirections(R.id.action_zenvelorList_to_filter_dialog)
        ) // Open the filter dialog destination.
    }

    /**
     * popBackStack returns false when nothing is left to pop; that result is ignored here.
     */
    override fun close() {
        fragment.findNavController().popBackStack() // Close this screen.
    }
}
