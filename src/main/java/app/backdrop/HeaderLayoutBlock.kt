/*
 * Records the header's measured height in the scroll state, places the header at the top, then
 * offsets the content by the collapse fraction.
 */
package app.backdrop

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class HeaderLayoutBlock(
    val scrollConnection: CollapsingHeaderScrollState,
    val headerPlaceable: Placeable,
    val contentPlaceable: Placeable,
    val headerGap: Float,
    val collapseState: CollapseState
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scrollConnection.offsetPx.intValue = headerPlaceable.height
        with(scope) { headerPlaceable.placeRelative(0, 0) }
        val headerHeight = headerPlaceable.height.toFloat()
        // With header 100 and gap 20, fraction 1 puts the content top at 100, 0.5 puts it at 40,
        // and 0 puts it at -20.
        val contentOffset = (collapseState.fraction.floatValue * (headerHeight + headerGap) - headerGap).roundToInt()
        with(scope) { contentPlaceable.placeRelative(0, contentOffset) }
    }

}
