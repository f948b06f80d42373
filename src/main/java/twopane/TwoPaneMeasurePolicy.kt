/*
 * Measures exactly two children and decides, through the shared TwoPaneState flag, whether they
 * sit in a row or stack vertically. measure tests the fit, may clear the flag, measures both
 * children at fixed widths, sizes the layout for the resulting mode, then places them. Stacked
 * placement goes through placeChildren.
 */
package twopane

import androidx.annotation.Px
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max
import kotlin.math.min

@Immutable
class TwoPaneMeasurePolicy(
	val state: TwoPaneState,
	
	val horizontalAlignment: Alignment.Horizontal,
	val verticalAlignment: Alignment.Vertical,
	
	@Px val spacing: Int,
	@Px val verticalPadding: Int,
	
	val equalWidths: Boolean,
	
	val reversed: Boolean
) : MeasurePolicy {
	/**
	 * Places the first argument at the top and pins the second to the bottom, each aligned
	 * horizontally within width using left-to-right direction.
	 */
	fun Placeable.PlacementScope.placeChildren(
		leftPlaceable: Placeable,
		rightPlaceable: Placeable,
		width: Int,
		height: Int
	) {
		with(horizontalAlignment) {
			leftPlaceable.placeRelative(
				align(leftPlaceable.width, width, LayoutDirection.Ltr),
				0
			)
		}
		
		with(horizontalAlignment) {
			rightPlaceable.placeRelative(
				align(rightPlaceable.width, width, LayoutDirection.Ltr),
				height - rightPlaceable.height
			)
		}
	}
	
	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints
	): MeasureResult {
		// Children are read by index, so exactly two are required; any other count throws
		// IllegalStateException.
		if (measurables.size != 2) error("This layout only supports 2 composables as children!")
		
		val firstMeasurable = measurables[0]
		val secondMeasurable = measurables[1]
		
		// Maximum intrinsic widths at the available height drive the fit test in both modes.
		val firstIntrinsicWidth = firstMeasurable.maxIntrinsicWidth(constraints.maxHeight)
		val secondIntrinsicWidth = secondMeasurable.maxIntrinsicWidth(constraints.maxHeight)
		
		val firstPlaceable: Placeable
		val secondPlaceable: Placeable
		
		if (equalWidths) {
			// Example: maxWidth 1000 and spacing 20 give w = 490, so both intrinsic widths must be
			// below 490.
			val w = (constraints.maxWidth - spacing) / 2
			
			// Stay side by side only while both intrinsic widths fit in half of the available width
			if (!(firstIntrinsicWidth < w && secondIntrinsicWidth < w)) {
				// measure only clears this flag; returning to a row needs the state set true
				// elsewhere.
				state.isSideBySide.value = false
			}
			
			val maxWidth = if (state.isSideBySide.value) w else constraints.maxWidth
			
			firstPlaceable = firstMeasurable.measure(Constraints.fixedWidth(maxWidth))
			secondPlaceable = secondMeasurable.measure(Constraints.fixedWidth(maxWidth))
		} else {
			// Example: intrinsic widths 300 and 400 plus spacing 20 total 720, under 1000, so the
			// row is kept; an exact fit stacks.
			if (!(firstIntrinsicWidth + secondIntrinsicWidth + spacing < constraints.maxWidth)) {
				state.isSideBySide.value = false
			}
			
			firstPlaceable = firstMeasurable.measure(
				Constraints.fixedWidth(min(firstIntrinsicWidth, constraints.maxWidth))
			)
			
			secondPlaceable = secondMeasurable.measure(
				Constraints.fixedWidth(min(secondIntrinsicWidth, constraints.maxWidth))
			)
		}
		
		val width = if (state.isSideBySide.value) {
			firstPlaceable.width + secondPlaceable.width + spacing
		} else max(firstPlaceable.width, secondPlaceable.width)
		
		val layoutWidth = constraints.constrainWidth(width)
		
		// Stacked height includes verticalPadding, which ends up between the children because
		// placeChildren pins the lower one to the bottom.
		val height = if (state.isSideBySide.value) {
			max(firstPlaceable.height, secondPlaceable.height)
		} else (firstPlaceable.height + secondPlaceable.height) + verticalPadding
		
		val layoutHeight = constraints.constrainHeight(height)
		
		return layout(layoutWidth, layoutHeight) {
			if (state.isSideBySide.value) {
				firstPlaceable.placeRelative(
					
					0,
					verticalAlignment.align(firstPlaceable.height, layoutHeight)
				)
				
				// The second child is right-aligned, so extra width from the constraints goes into
				// the gap.
				secondPlaceable.placeRelative(
					
					layoutWidth - secondPlaceable.width,
					verticalAlignment.align(secondPlaceable.height, layoutHeight)
				)
			} else {
				// reversed swaps which child is on top, and only when stacked.
				if (reversed) {
					placeChildren(secondPlaceable, firstPlaceable, layoutWidth, layoutHeight)
				} else {
					placeChildren(firstPlaceable, secondPlaceable, layoutWidth, layoutHeight)
				}
			}
		}
	}
}
