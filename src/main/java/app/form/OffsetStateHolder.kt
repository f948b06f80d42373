package app.form

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.ui.schedule.LazyValueSupplier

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
    val derivedOffset: State<Offset> = derivedStateOf(LazyValueSupplier(this, 3))
}
