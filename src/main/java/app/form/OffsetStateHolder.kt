package app.form

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Reads go through these states, so changes to offset or startOffset reach readers.
 */
@Stable
class OffsetStateHolder(initial: Offset) {
    val offset = mutableStateOf(initial)
    val startOffset = mutableStateOf(Offset.Zero)

    /**
     * derivedStateOf notifies readers only when the computed Offset differs from the last one.
     */
    @Suppress("unused")
    val derivedOffset: State<Offset> = derivedStateOf {
        // The resting label starts where the input text starts: past the width the leading icon
        // takes from the row (the row less the text box), and no nearer than the given start.
        val iconWidth = (rowSize.width - leadingIconSize.width).coerceAtLeast(0f)
        Offset(maxOf(offset.value.x, iconWidth) + startOffset.value.x, offset.value.y + startOffset.value.y)
    }

    /** The size of the field's row and of its text box, as the decoration lays them out. */
    var rowSize by mutableStateOf(Size.Zero)
    var leadingIconSize by mutableStateOf(Size.Zero)
}
