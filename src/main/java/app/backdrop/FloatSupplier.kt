/*
 * A no-argument supplier whose tag picks the result: 0 returns the header's visible height, 1
 * refreshes ItemActions, and any other tag starts feedback loading and returns the read-only view
 * model state.
 */
package app.backdrop

import androidx.lifecycle.viewModelScope
import app.flow.readOnly
import app.ui.ItemActions
import app.ui.util.asyncOn
import feedback2.FeedbackViewModel
import feedback2.LoadFeedbackCoroutine
import app.ui.util.Logger2

class FloatSupplier constructor(
    val supplier: Any?,
    val tag: Int
) : () -> Any {
    override fun invoke(): Any = when (tag) {
        0 -> (supplier as CollapsingHeaderScrollState).visibleHeight.value
        1 -> {
            (supplier as ItemActions?)?.refresh()
            Unit
        }
        else -> {
            val viewModel = supplier as FeedbackViewModel
            viewModel.viewModelScope.asyncOn(Logger2::e, LoadFeedbackCoroutine(viewModel, null))
            val stateFlow = viewModel.state
            readOnly(stateFlow)
        }
    }
}
