/*
 * Runs one of four small bodies against a target captured at construction, chosen by kind. The
 * bodies set a graphics layer's clip and shape, read the first line's bottom of a text layout,
 * forward a picked number to optional callbacks, or push a dispatcher's current state to a
 * listener. Each branch casts both target and argument, so callers must pair the kind with
 * matching types.
 */
package app.ui.schedule

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextLayoutResult
import app.events.EventDispatcher
import app.events.EventListener
import app.ui.picker.NumberPickerCallbacks

/**
 * Shared one-argument lambda; [kind] selects which body runs against [target].
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = argument as GraphicsLayerScope
                // The shape is read from the State on each call, so a changed corner shape takes
                // effect the next time the layer block runs.
                val shape = target as State<RoundedCornerShape>
                scope.clip = true
                scope.shape = shape.value
                return Unit
            }
            1 -> {
                val textResult = target as MutableState<TextLayoutResult?>
                val value = textResult.value
                // Without a layout yet this yields 0; otherwise the first line's bottom is
                // truncated toward zero, so 42.7 px becomes 42.
                return if (value != null) value.getLineBottom(0).toInt() else 0
            }
            2 -> {
                val value = argument as Int
                // A null target is allowed: the safe call then drops the picked value.
                val callbacks = target as NumberPickerCallbacks?
                callbacks?.onNumberPicked(value)
                return Unit
            }
            else -> {
                val listener = argument as EventListener
                val dispatcher = target as EventDispatcher
                // The listener gets the dispatcher's state as it is at this moment, not a
                // subscription.
                listener.onStateChanged(dispatcher.state.current)
                return Unit
            }
        }
    }
}
