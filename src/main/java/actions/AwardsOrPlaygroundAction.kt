package actions

import android.view.View
import app.invoice.ui2.AwardUIModel
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import nl.syrirel.app.performance.awards.AwardsController

// type selects the callback; arg1 and arg2 are the values it captured
public class AwardsOrPlaygroundAction(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : () -> Any? {
    /**
     * Type 0 sends playground index 9, and any other type reports a body award click. Mismatched
     * arguments fail the cast.
     */
    override fun invoke(): Any? = when (type) {
        0 -> DebugPlaygroundFragment.onPlaygroundItemClicked(arg1 as DebugPlaygroundFragment, arg2 as View, 9)
        else -> AwardsController.notifyBodyAwardClicked(arg1 as AwardsController, arg2 as AwardUIModel)
    }
}
