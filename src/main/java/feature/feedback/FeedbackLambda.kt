/*
 * Runs a one-argument callback by kind. Kind 0 passes the view model's featureId to the
 * FeedbackEventHandler it receives, as sent by onShowForm. Other kinds store the received IntSize
 * into the target MutableState.
 */
package feature.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

// Shared one-argument lambda; [kind] selects which body runs.
class FeedbackLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val eventHandler = p1 as FeedbackEventHandler
                val viewModel = target as FeatureFeedbackViewModel
                eventHandler.dispatchEvent(viewModel.featureId)
            }
            else -> {
                val size = p1 as IntSize
                @Suppress("UNCHECKED_CAST")
                val bodySize = target as MutableState<IntSize>
                // Writing to the state lets Compose readers of the size recompose.
                bodySize.value = size
            }
        }
        return Unit
    }
}
