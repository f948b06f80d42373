/*
 * Wraps captured values as a zero-argument function: type 0 fires the playground handler, 1
 * computes a Dp size, and any other value calls an option callback.
 */
package actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import ui.profile.model.OptionItem
import android.view.View

// type selects the callback; arg1 and arg2 are the values it captured
public class PlaygroundDensityOptionAction17(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> DebugPlaygroundFragment.onPlaygroundItemClicked(arg1 as DebugPlaygroundFragment, arg2 as View, 17)
        // Reads the int state's current value, scales it by the fixed factor, and converts those
        // pixels to Dp using the captured Density.
        1 -> with(arg1 as Density) {
            val width = (arg2 as MutableIntState).intValue
            (width * 0.7222222f).toDp()
        }
        else -> (arg1 as (OptionItem) -> Unit)(arg2 as OptionItem)
    }
}
