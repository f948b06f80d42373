/*
 * Restarts one of two composables with a captured state, modifier and flags, chosen by kind. Kind
 * 0 draws the tab indicator for a SelectorState. Any other kind draws a DayFlipCard for a counter
 * state.
 */
package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feedback.ui.DayFlipCard
import app.feedback.ui.DayFlipCardCounterState

class StateScreenComposable(
    val state: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        when (kind) {
            0 -> {
                val selectorState = state as SelectorState
                // In both branches the lowest bit of the changed mask is set to force the
                // restarted call. The state must match the kind, or the cast fails.
                val changedFlags = updateChangedFlags(changedFlags or 1)
                TabIndicatorAnimator.TabIndicator(selectorState, modifier, composer, changedFlags, defaultFlags)
            }
            else -> {
                val cardCounterState = state as DayFlipCardCounterState
                val changedFlags = updateChangedFlags(changedFlags or 1)
                DayFlipCard(cardCounterState, modifier, composer, changedFlags, defaultFlags)
            }
        }
    }
}
