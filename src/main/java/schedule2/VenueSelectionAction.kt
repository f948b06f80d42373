/*
 * Returns new argument-free navigation directions for one fixed action id on each call.
 */
package schedule2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

object VenueSelectionAction : () -> NavDirections {
    override fun invoke(): NavDirections = ActionOnlyNavDirections(2131361896)
}
