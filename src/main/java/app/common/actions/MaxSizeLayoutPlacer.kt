/*
 * Places the first and last measured items of a subcomposition on the top edge, packed against the
 * right of the parent's maximum width with spacing between them; an empty item list places
 * nothing.
 */
package app.common.actions

import androidx.compose.ui.layout.Placeable
import app.layout.subcomposition.SubCompositionResultModel

class MaxSizeLayoutPlacer(private val spacing: Int) :
    (Placeable.PlacementScope, SubCompositionResultModel, Int, Int) -> Unit {
    override fun invoke(
        placementScope: Placeable.PlacementScope,
        measureResult: SubCompositionResultModel,
        halfSlotWidth: Int,
        slotMeasureWidth: Int,
    ) {
        val placeables = measureResult.items

        val left = placeables.firstOrNull()
        left?.let {
            // With maxWidth 300, halfSlotWidth 50 and spacing 10, the left item starts at 190 and
            // the right one at 250.
            val x = measureResult.parentConstraints.maxWidth - halfSlotWidth * 2 - spacing
            with(placementScope) { it.placeRelative(x, 0) }
        }
        val right = placeables.lastOrNull()
        right?.let {
            val x = (measureResult.parentConstraints.maxWidth - halfSlotWidth)
            with(placementScope) { it.placeRelative(x, 0) }
        }
    }

}
