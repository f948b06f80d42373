/*
 * Packages a receiver and argument as a zero-argument function whose call is routed by type to one
 * of two click handlers, returning that handler's result.
 */
package actions

import android.view.View
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsController
import app.zenvelor.BraviVelItem

// type selects the callback; arg1 and arg2 are the values it captured
public class ExploreTrainingsOrPlaygroundAction(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : () -> Any? {
    /**
     * Every type except 0 takes the trainings branch.
     */
    override fun invoke(): Any? = when (type) {
        0 -> DebugPlaygroundFragment.onPlaygroundItemClicked(arg1 as DebugPlaygroundFragment, arg2 as View, 8)
        else -> ExplorePopularTrainingsController.onTrainingClicked(arg1 as ExplorePopularTrainingsController, arg2 as BraviVelItem)
    }
}
