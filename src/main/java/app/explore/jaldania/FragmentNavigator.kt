/*
 * Turns video events from the details screen into navigation on the fragment's NavController: a
 * video event opens the player, and close pops the back stack.
 */
package app.explore.jaldania

import androidx.navigation.fragment.findNavController
import app.ui5.navigateWithDirections
import app.zenvelor.BraviVelItem
import jaldania.details.VideoEventDispatcher
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
import nl.syrirel.presentation.explore.video.model.VideoUIModel

class FragmentNavigator(
    private val fragment: JaldaNiaDetailsFragment,
) : VideoEventDispatcher {

    override fun onEvent(braviVelUiModel: BraviVelItem.BraviVelUIModel) {
        val navController = fragment.findNavController()
        // The player destination receives a VideoUIModel built only from the item's video.
        navController.navigateWithDirections(
            ActionToVideoPlayerDirections(VideoUIModel(braviVelUiModel.video))
        )
    }

    override fun close() {
        fragment.findNavController().popBackStack()
    }
}
