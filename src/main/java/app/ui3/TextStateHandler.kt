/*
 * One callback object that, depending on kind, stores a text layout in a MutableState, writes a
 * string into a FieldData and notifies it, or stores a size's width in a MutableIntState. The
 * holder must be the type that kind expects, or the cast throws ClassCastException.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import app.form2.FieldData

// Shared callback: [kind] selects which state held by [holder] is updated.
class TextStateHandler(
    val kind: Int,
    val holder: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        // Kind 0 takes a layout, 1 takes field text, and any other value takes a size; every
        // branch returns Unit.
        return when (kind) {
            0 -> {
                val layout = value as TextLayoutResult
                val state = holder as MutableState<TextLayoutResult?>
                state.value = layout
                Unit
            }

            1 -> {
                val text = value as String
                val input = holder as FieldData
                // An empty string is stored as null, so clearing the field empties its value,
                // while "abc" is kept as it is.
                val displayValue = if (text.isEmpty()) null else text
                input.valueState.value = displayValue
                // Called only after the state write, so the listener sees the new value.
                input.onValueChanged()
                Unit
            }

            else -> {
                // Only the width is kept, so IntSize(120, 40) stores 120.
                val size = value as IntSize
                val state = holder as MutableIntState
                state.intValue = size.width
                Unit
            }
        }
    }
}
