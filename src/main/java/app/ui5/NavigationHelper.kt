package app.ui5

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.logging.Logger

/**
 * Safe navigation with existence checking and error handling.
 *
 * @param resId Navigation action resource ID
 * @param args Navigation arguments
 * @param extras Navigation extras for shared elements and other transitions
 */
fun NavController.navigateSafely(
	@IdRes resId: Int,
	args: Bundle?,
	extras: Navigator.Extras?
) {
	// Only navigate when the action's target exists in the graph
	if ((currentBackStackEntry?.destination ?: graph).getAction(resId)?.destinationId
			?.let(graph::findNode) != null
	) {
		// Null navOptions leaves the action's own options in effect.
		navigate(resId, args, null, extras)
	} else {
		Logger.logException(IllegalArgumentException("Navigation destination not found! Ignoring navigation event."))
	}
}

/**
 * Navigate using NavDirections type-safe approach.
 *
 * @param navDirections NavDirections containing destination and arguments
 */
fun NavController.navigateWithDirections(navDirections: NavDirections) {
	navigateSafely(navDirections.actionId, navDirections.arguments, null)
}

/**
 * Navigate using NavDirections with FragmentNavigator.Extras for shared elements.
 *
 * @param directions NavDirections containing destination and arguments
 * @param extras FragmentNavigator.Extras for shared element transitions
 */
fun NavController.navigateWithDirectionsAndExtras(
	directions: NavDirections,
	extras: FragmentNavigator.Extras
) {
	navigateSafely(directions.actionId, directions.arguments, extras)
}

/**
 * Navigate using destination ID if the destination exists in the graph.
 *
 * @param destinationId Navigation destination ID
 * @param args Navigation arguments to pass
 */
fun NavController.navigateIfExists(@IdRes destinationId: Int, args: Bundle?) = when (destinationId) {
	// The branch matches only when findNode returns a node; a null id never equals an Int, so a
	// missing destination falls to the else branch.
	graph.findNode(destinationId)?.id -> navigate(destinationId, args)
	else -> Logger.logException(IllegalArgumentException("Navigation destination not found! Ignoring navigation event."))
}

/**
 * The navigation calls above, for callers that pass the controller as an argument.
 */
object NavigationHelper {
	fun navigate(navigationController: NavController, destinationAction: NavDirections) =
		navigationController.navigateWithDirections(destinationAction)

	/** Navigates by [directions] when the graph has their destination, as [navigate] does. */
	fun safeNavigate(navController: NavController, directions: NavDirections) =
		navController.navigateWithDirections(directions)

	fun navigate(navController: NavController, @IdRes destinationId: Int, args: Bundle?) =
		navController.navigateIfExists(destinationId, args)
}
