/*
 * Packs several unrelated zero-argument callbacks into one class. invoke casts the stored receiver
 * to the type its id expects, then either reads a value or performs an action.
 */
package app.agepicker

import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.setFragmentResult
import app.di.providers.ListFactory
import nl.syrirel.app.widget.BookingWidgetProvider
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment

/** Zero-argument callback whose behaviour is selected by [id]. */
class DeferredAction(
    @JvmField val receiver: Any,
    @JvmField val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // Returns the layout result last stored in the state, which may be null.
                val state = receiver as MutableState<TextLayoutResult?>
                state.value
            }
            1 -> {
                val provider = receiver as BookingWidgetProvider
                ListFactory.of(arrayOf<Any>(provider))
            }
            2 -> {
                val fragment = receiver as SkipWorkoutDialogFragment
                // Dismisses the dialog first, then posts an empty bundle under the cancel key to
                // whoever listens for it.
                fragment.dismiss()
                fragment.setFragmentResult("CANCEL_CLICKED_REQUEST_KEY", Bundle())
                Unit
            }
            else -> {
                // Every id other than 0, 1 and 2 lands here, so the receiver must be a PagerState
                // or the cast throws ClassCastException.
                val pagerState = receiver as PagerState
                pagerState.settledPage
            }
        }
    }
}
