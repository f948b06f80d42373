/*
 * Turns a profile icon navigation action into navigation to the profile destination, using the nav
 * controller of the fragment held by the given ProfileViewModel.
 */
package nl.syrirel.app.performance.overview

import androidx.navigation.fragment.findNavController
import app.navigation3.ActionToProfile
import app.navigation3.ProfileViewModel
import app.ui5.NavigationHelper
import ui.profile.model.ProfileNavigation as ProfileIconNavAction

class ProfileNavActionHandler(
    private val receiver: ProfileViewModel,
): suspend (ProfileIconNavAction) -> Unit {
    override suspend operator fun invoke(action: ProfileIconNavAction) {
        when (action) {
            ProfileIconNavAction.OpenProfile -> {}
        }
        // This runs after the when for every action, so each value leads to ActionToProfile.
        NavigationHelper.navigate(
            navigationController = receiver.fragment.findNavController(),
            destinationAction = ActionToProfile()
        )
    }
}
