/*
 * Turns nested scroll events into changes of a shared CollapseState fraction, and consumes only as
 * much scroll as the header can take. Total height is offsetPx plus headerHeightPx, and visible
 * height is that total times the fraction. Both are derived state and recompute when their inputs
 * change. HeaderLayoutBlock writes offsetPx during placement.
 */
package app.backdrop

import androidx.annotation.Px
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Stable
class CollapsingHeaderScrollState(
    val collapseState: CollapseState,
    @Px val headerHeightPx: Float
) : NestedScrollConnection {
    val offsetPx = mutableIntStateOf(0)
    val totalHeight = derivedStateOf { offsetPx.intValue + headerHeightPx }
    val visibleHeight = derivedStateOf { collapseState.fraction.floatValue * totalHeight.value }

    // Leftover downward scroll expands the header.
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Clamps to the hidden part. For example, total 100, visible 40 and available 80 give a
        // delta of 60 and a fraction of 1, and 60 is reported as consumed.
        val delta = available.y.coerceIn(0f, totalHeight.value - visibleHeight.value)
        val visibleY = visibleHeight.value + delta
        collapseState.fraction.floatValue = (visibleY / totalHeight.value).coerceIn(0f, 1f)
        return Offset(0f, delta)
    }

    // Upward scroll collapses the header before the content scrolls.
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // For example, visible 40 and available -70 consume -40 and leave the fraction at 0.
        val delta = available.y.coerceIn(-visibleHeight.value, 0f)
        val visibleY = visibleHeight.value + delta
        collapseState.fraction.floatValue = (visibleY / totalHeight.value).coerceIn(0f, 1f)
        return Offset(0f, delta)
    }
}
