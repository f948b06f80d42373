/*
 * Handles profile navigation events by opening the profile through NavigationHelper with
 * OpenProfileAction; as a suspend (ProfileNavigation) -> Unit, an instance can be passed directly
 * as an event collector.
 */
package nl.syrirel.app.home

import androidx.navigation.fragment.findNavController
import homescreen.OpenProfileAction
import app.ui5.NavigationHelper
import ui.profile.model.ProfileNavigation

internal class ActionNavigationLambda(
    private val fragment: HomeFragment,
) : suspend (ProfileNavigation) -> Unit {
    override suspend fun invoke(action: ProfileNavigation) {
        val navigator = fragment.navigator
        // The NavController is looked up from the navigator's fragment, not from the HomeFragment
        // field itself.
        val ctx = navigator.fragment
        when (action) {
            ProfileNavigation.OpenProfile -> {
                NavigationHelper.navigate(ctx.findNavController(), OpenProfileAction())
            }
        }
    }
}
