/*
 * Lets a nested scroll shrink and regrow the toolbar by turning vertical scroll deltas into
 * updates of the shared state's collapseFraction. Before the child scrolls, upward movement is
 * taken until the height offset reaches zero; after the child scrolls, leftover downward movement
 * restores it up to maxHeight. Each pass returns only the vertical amount it used.
 */
package app.composables

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Stable
class CollapsingToolbarScrollConnection(
    val state: CollapsingToolbarState
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val h = state.currentHeightOffset()
        // Example: maxHeight 200 and fraction 1 give h = 200; available.y = -50 stays -50, the
        // fraction becomes 150 / 200 = 0.75, and -50 is reported consumed.
        val y2 = available.y.coerceIn(-h, 0.0f)
        state.collapseFraction.floatValue = (state.currentHeightOffset() + y2).coerceIn(
            0.0f,
            state.maxHeight.intValue.toFloat()
        ) / state.maxHeight.intValue
        return Offset(y = y2, x = 0.0f)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only positive leftover is taken, capped at the room still left below maxHeight.
        val y3 = available.y.coerceIn(0.0f, state.maxHeight.intValue - state.currentHeightOffset())
        state.collapseFraction.floatValue = (state.currentHeightOffset() + y3).coerceIn(
            0.0f,
            state.maxHeight.intValue.toFloat()
        ) / state.maxHeight.intValue
        return Offset(y = y3, x = 0.0f)
    }
}
