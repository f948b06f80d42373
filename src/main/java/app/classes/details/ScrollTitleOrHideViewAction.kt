/*
 * Two zero-argument actions chosen by kind. Kind 0 reports whether the scroll position has passed
 * a float threshold. Any other kind updates a view through the debug playground fragment.
 */
package app.classes.details

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment

internal class ScrollTitleOrHideViewAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The Int scroll value is compared with the Float threshold. The threshold is read on
            // each call, so later changes to it take effect.
            0 -> ((first as ScrollState).value > (second as MutableFloatState).floatValue)
            else -> {
                DebugPlaygroundFragment.updateViewVisibility(first as DebugPlaygroundFragment, second as View, 4)
                // Returns Unit after the side effect.
                Unit
            }
        }
    }
}
