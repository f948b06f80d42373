package app.agepicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import explore.maincategory.ScreenListener
import app.zenvelor.BraviVelItem

/** Single-argument callback whose behaviour is selected by [id]. */
class DispatchHandler(
    @JvmField val receiver: Any,
    @JvmField val id: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (id) {
            // Stores a new text layout into the state that DeferredAction id 0 reads.
            0 -> {
                val textLayoutResult = it as TextLayoutResult
                val state = receiver as MutableState<TextLayoutResult?>
                state.value = textLayoutResult
                Unit
            }
            else -> {
                val screenListener = it as ScreenListener
                val braviVel = receiver as BraviVelItem
                // Every non-zero id needs a WorkoutUIModel receiver; any other BraviVelItem
                // throws ClassCastException.
                screenListener.showDialog(braviVel as BraviVelItem.WorkoutUIModel)
                Unit
            }
        }
    }
}
