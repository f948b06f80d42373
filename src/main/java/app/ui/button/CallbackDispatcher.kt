/*
 * Performs one of five actions per call, chosen by the kind fixed at construction, after casting
 * the target and the argument to what that branch needs; a kind that does not match the target's
 * type throws ClassCastException.
 */
package app.ui.button

import app.analytics.AnalyticsScreen
import app.explore.ui.ExploreMePostponeTransitionListener
import app.tracking.AnalyticsTracker
import app.venue.specialist.VenueQueries.SelectByVenueQuery
import app.workout.session.SessionCloseRefCopy
import app.workout.session.WorkoutViewModel2
import nl.syrirel.app.explore.me.ExploreMeFragment
import o7.E_2
import p.e_2
import xl.a_2

/** Shared callback; [kind] selects what is done with [target] and the argument. */
class CallbackDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (kind) {
            // A null target skips the invoke, so the argument is then never cast.
            0 -> (target as ((Boolean) -> Unit)?)?.invoke(it as Boolean)
            1 -> (it as e_2).bindString(0, (target as SelectByVenueQuery).venueId)
            2 -> (target as ExploreMeFragment).ui.pageList.addOnLayoutChangeListener(
                ExploreMePostponeTransitionListener(target)
            )
            3 -> (target as AnalyticsTracker).logAction(AnalyticsScreen.HomeSpecialists, E_2.c)
            else -> {
                // Any kind other than 0 to 3, negatives included, falls here and needs a Throwable
                // argument.
                val vm = target as WorkoutViewModel2
                a_2.a.d(it as Throwable, "The workout exercises retrieval failed.")
                vm.dispatchEvents.post(SessionCloseRefCopy)
            }
        }
    }
}
