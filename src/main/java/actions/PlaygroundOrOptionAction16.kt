package actions

import android.view.View
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import ui.profile.model.OptionItem

// type selects the callback; arg1 and arg2 are the values it captured
public class PlaygroundOrOptionAction16(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : () -> Unit {
    /**
     * Type 0 sends playground index 16. Otherwise arg1 is a one-argument callback applied to arg2.
     */
    override fun invoke() = when (type) {
        0 -> DebugPlaygroundFragment.onPlaygroundItemClicked(arg1 as DebugPlaygroundFragment, arg2 as View, 16)
        else -> (arg1 as (OptionItem) -> Unit)(arg2 as OptionItem)
    }
}
