/*
 * Places the three measured children left to right, each centred vertically: start at the edge,
 * title just after the start width, end flush with the far edge.
 */
package app.composables

import androidx.compose.ui.layout.Placeable

internal class ToolbarPlacementBlock(
    val startPlaceable: Placeable,
    val layoutHeight: Int,
    val titlePlaceable: Placeable,
    val endPlaceable: Placeable,
    val layoutWidth: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        scope.run {
            // A 40 px child in a 56 px layout gets y = (56 - 40) / 2 = 8; an odd gap rounds down.
            startPlaceable.placeRelative(
                x = 0,
                y = (layoutHeight - startPlaceable.height) / 2,
            )

            titlePlaceable.placeRelative(
                x = startPlaceable.width,
                y = (layoutHeight - titlePlaceable.height) / 2,
            )

            endPlaceable.placeRelative(
                x = layoutWidth - endPlaceable.width,
                y = (layoutHeight - endPlaceable.height) / 2,
            )
        }
    }
}
