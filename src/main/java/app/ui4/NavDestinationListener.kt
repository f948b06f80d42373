/*
 * Forwards every navigation destination change to activity.updateBottomNavIcons as the new
 * destination id; controller and arguments are not read.
 */
package app.ui4

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import nl.syrirel.app.main.MainActivity

class NavDestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) = activity.updateBottomNavIcons(destination.id)
}
