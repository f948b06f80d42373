/*
 * Singleton that, each time it is invoked, returns the result of actionToVenueSelection().
 */
package app.schedule.ui

import androidx.navigation.NavDirections
import nl.syrirel.app.classes.schedule.actionToVenueSelection

object VenueSelectionAction : () -> NavDirections {

    override operator fun invoke(): NavDirections = actionToVenueSelection()
}
