/*
 * Runs one of two bodies chosen by kind. Kind 0 applies a drag step to a ClickHandler, clamping
 * the accumulated offset to its bounds and adding a resistance term for the overshoot. Any other
 * kind pushes the view model's current feedback state into a view.
 */
package app.ui.drag

import feedback2.FeedbackView
import feedback2.FeedbackViewModel

// Shared lambda class; `kind` selects which body runs.
class ResistanceDragLambda(
    val owner: Any,
    val kind: Int,
) : (Any) -> Any {

    override operator fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val dragAmount = value as Float
                val cbArg = owner as ClickHandler<*>

                // Example: offset 90, step 20, bounds 0 to 100 gives 110, clamped 100, residual
                // 10, shown offset 100 plus computeResistance(10), or 100 with no resistance
                // config.
                val delta = cbArg.dragOffset.value + dragAmount
                val clamped = delta.coerceIn(cbArg.minBound, cbArg.maxBound)
                val residual = delta - clamped
                val resisted = cbArg.resistanceConfig.value
                    ?.computeResistance(residual)
                    ?: 0f

                cbArg.resistedOffset.value = clamped + resisted
                cbArg.residual.value = residual
                // The unclamped sum is stored, so later steps build on the full drag, including
                // overshoot.
                cbArg.dragOffset.value = delta

                return Unit
            }

            else -> {
                val view = value as FeedbackView
                val viewModel = owner as FeedbackViewModel
                view.update(viewModel.feedbackState.current)
                return Unit
            }
        }
    }
}
