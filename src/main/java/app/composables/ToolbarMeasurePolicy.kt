/*
 * Measures exactly three children in the order start, title, end, and hands the results to
 * ToolbarPlacementBlock. Both side slots get the same fixed width, the larger of their two
 * intrinsic widths, and the title gets whatever remains of the maximum width. The layout spans the
 * full maximum width and is as tall as its tallest child.
 */
package app.composables

import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Stable
internal object ToolbarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Needs at least three measurables; fewer throws IndexOutOfBoundsException, and any past
        // the third are neither measured nor placed.
        val startMeasurable = measurables[0]
        val titleMeasurable = measurables[1]
        val endMeasurable = measurables[2]

        // Start and end slots share the wider intrinsic width so the title stays centered.
        val currentHorizontalPadding = maxOf(
            startMeasurable.maxIntrinsicWidth(constraints.maxHeight),
            endMeasurable.maxIntrinsicWidth(constraints.maxHeight),
            0,
        )
        // For maxWidth 360 and side intrinsic widths 48 and 72, the padding is 72 and the title
        // gets 360 - 144 = 216.
        val titleWidth = constraints.maxWidth - currentHorizontalPadding * 2
        val startPlaceable = startMeasurable.measure(
            Constraints(
                minWidth = currentHorizontalPadding,
                maxWidth = currentHorizontalPadding,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
            )
        )
        val titlePlaceable = titleMeasurable.measure(
            Constraints(
                minWidth = titleWidth,
                maxWidth = titleWidth,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
            )
        )
        val endPlaceable = endMeasurable.measure(
            Constraints(
                minWidth = currentHorizontalPadding,
                maxWidth = currentHorizontalPadding,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
            )
        )

        val layoutWidth = constraints.maxWidth.coerceAtLeast(0)
        // Every child got the incoming height bounds, so the tallest sets the height and shorter
        // ones are centred when placed.
        val layoutHeight = maxOf(
            startPlaceable.height,
            titlePlaceable.height,
            endPlaceable.height,
        )
        return layout(
            width = layoutWidth,
            height = layoutHeight,
            placementBlock = ToolbarPlacementBlock(
                startPlaceable = startPlaceable,
                layoutHeight = layoutHeight,
                titlePlaceable = titlePlaceable,
                endPlaceable = endPlaceable,
                layoutWidth = layoutWidth,
            )
        )
    }
}
