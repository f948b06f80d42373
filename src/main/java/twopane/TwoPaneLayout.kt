/*
 * Lays out two composable slots either side by side or stacked. It converts the dp gaps to pixels
 * and passes them, with the alignment and ordering options, to a measure policy. The shared
 * TwoPaneState carries the side-by-side decision between measure passes, so a caller passing its
 * own state can read or reset it.
 */
package twopane

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity

@Composable
fun TwoPaneLayout(
	slotOne: @Composable () -> Unit,
	slotTwo: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	
	state: TwoPaneState = rememberTwoPaneState(),
	
	horizontalAlignment: Alignment.Horizontal = Alignment.Start,
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
	
	horizontalGap: Dp = 0.dp,
	verticalGap: Dp = 0.dp,
	
	equalWidths: Boolean = false,
	
	reversed: Boolean = false,
) {
	val padding = with(LocalDensity.current) { horizontalGap.roundToPx() }
	val verticalPadding = with(LocalDensity.current) { verticalGap.roundToPx() }
	
	Layout(
		content = {
			slotOne()
			slotTwo()
		},
		
		modifier = modifier,
		
		measurePolicy = remember(state, horizontalAlignment, verticalAlignment, horizontalGap, verticalGap, equalWidths, reversed) {
			TwoPaneMeasurePolicy(
				state, horizontalAlignment, verticalAlignment, padding, verticalPadding, equalWidths, reversed
			)
		}
	)
}

/**
 * One state per call site, kept across recompositions.
 */
@Composable
fun rememberTwoPaneState() = remember { TwoPaneState() }
