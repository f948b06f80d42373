/*
 * Turns a ProfileNavigation action into navigation from the receiver's fragment; OpenProfile, the
 * one case handled, navigates to OpenProfileDirections through NavigationHelper using that
 * fragment's NavController.
 */
package nl.syrirel.app.explore.me

import androidx.navigation.fragment.findNavController
import app.explore.ui.ExploreMeNavigator
import exploreme.OpenProfileDirections
import ui.profile.model.ProfileNavigation
import app.ui5.NavigationHelper

class ExploreMeActionHandler(
    private val receiver: ExploreMeNavigator,
) {
    suspend operator fun invoke(action: ProfileNavigation) {
        return when (action) {
            ProfileNavigation.OpenProfile -> NavigationHelper.navigate(
                receiver.fragment.findNavController(),
                OpenProfileDirections(),
            )
        }
    }
}
