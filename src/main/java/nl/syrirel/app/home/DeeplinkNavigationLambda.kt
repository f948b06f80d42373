package nl.syrirel.app.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation2.ProfileDestination
import nl.syrirel.app.R
import nl.syrirel.presentation.user.profile.model.ProfileOrigin

internal class DeeplinkNavigationLambda(
    private val fragment: HomeFragment,
) : suspend (ProfileDestination) -> Unit {
    /**
     * Only OpenProfile is handled. It opens the profile (the home graph's action to it) with the
     * deep link's path and Home as the origin. A null deep link puts null under "deeplink".
     */
    override suspend fun invoke(navigation: ProfileDestination) {
        when (navigation) {
            is ProfileDestination.OpenProfile -> {
                val navController: NavController = fragment.findNavController()
                val bundle: Bundle = bundleOf(
                    "deeplink" to navigation.deepLink?.value,
                    "origin" to ProfileOrigin.Home,
                )
                navController.navigate(R.id.action_to_profile, bundle)
            }
        }
    }
}
