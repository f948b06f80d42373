/*
 * Runs one of several actions on an untyped target, chosen by an integer kind, and returns that
 * action's result.
 */
package banner

import androidx.compose.ui.text.TextLayoutResult
import app.explore.me.ExploreMeViewModel
import app.feedback.ui.FlipCardDigitCounterState
import flow.FlowExtensions
import snackbar.SnackbarContainerState
import kotlin.coroutines.resume

// Shared action body; [kind] selects what is done with [target].
class MultiAction(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
				// A null target is allowed here; the call is skipped and Unit is still returned.
				val action = target as (() -> Unit)?
				action?.invoke()
				return Unit
            }
            1 -> {
				val state = target as FlipCardDigitCounterState
				val result = state.rotationState.value as TextLayoutResult?
				return state.getLowerHalfOffset(result)
            }
            2 -> {
				val state = target as SnackbarContainerState
				val data = state.currentData.value
				if (data != null) {
					val continuation = data.continuation
					// Resumes only while the continuation is still active, so an already resumed
					// or cancelled one is left alone.
					if (continuation.isActive) {
						continuation.resume(Unit)
					}
				}
                // Reports true when a snackbar was showing, even if its continuation was no longer
                // active.
                return data != null
            }

            else -> {
				// Any kind other than 0, 1 or 2 lands here, so the target must be this view model.
				val viewModel = target as ExploreMeViewModel
				viewModel.loadItems(refresh = true)
				return FlowExtensions.wrap(viewModel.itemsState)
            }
        }
    }
}
