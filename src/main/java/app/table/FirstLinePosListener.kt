/*
 * Converts each reported text layout into the top and bottom of its first line in Dp and writes
 * that pair into shared mutable state.
 */
package app.table

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class FirstLinePosListener(
    private val density: Density,
    private val firstLinePos: MutableState<Pair<Dp, Dp>?>
): (TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: TextLayoutResult) {
        // A layout with no lines leaves the previous value, possibly null, unchanged, since there
        // is no first line to measure.
        if (layoutResult.lineCount > 0) {
            val top = with(density) { layoutResult.getLineTop(0).toDp() }
            val bottom = with(density) { layoutResult.getLineBottom(0).toDp() }
            firstLinePos.value = top to bottom
        }
    }
}
