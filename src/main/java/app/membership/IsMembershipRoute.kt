/*
 * Answers whether the current back stack entry's destination route is exactly "membership". A null
 * entry or route gives false, and the state is read anew on each call.
 */
package app.membership

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

class IsMembershipRoute(val backStackEntryState: State<NavBackStackEntry?>) : () -> Boolean {

    override fun invoke(): Boolean {
        val value = backStackEntryState.value
        val route = value?.destination?.route
        return route == "membership"
    }
}
