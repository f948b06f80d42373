package app.form

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified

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
    val derivedOffset: State<Offset> = derivedStateOf { offset.value + startOffset.value }

    /** The measured field row; with [leadingIconSize] it places the resting label over the text. */
    var rowSize: Size = Size.Unspecified
        set(value) { field = value; measureStart() }

    /** The measured text box that follows the leading icon in the row. */
    var leadingIconSize: Size = Size.Unspecified
        set(value) { field = value; measureStart() }

    // The text box starts where the row's width runs past it; startOffset moves the estimated
    // start there, so the label lines up with the text even when the icon's measure differs.
    private fun measureStart() {
        if (rowSize.isUnspecified || leadingIconSize.isUnspecified) return
        startOffset.value = Offset(rowSize.width - leadingIconSize.width - offset.value.x, 0f)
    }
}
