package app.feedback.ui

import androidx.annotation.Px
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A number of days as three flip cards (0 to 999; larger numbers show 999). All
 * cards turn forward at once until they show the new number.
 */
@Stable
class DayFlipCardCounterState(
	textMeasurer: TextMeasurer,
	style: TextStyle,
	@Px edgeToEdgePadding: Int,
	@Px cardVerticalPadding: Int,
) {
	/** The three cards share the edge-to-edge padding, so the counter is about as wide as three digits and that padding. */
	val digits: List<FlipCardDigitCounterState> = List(3) {
		FlipCardDigitCounterState(('0'..'9').toPersistentList(), textMeasurer, style, edgeToEdgePadding / 3, cardVerticalPadding)
	}

	suspend fun animateTo(value: Int, duration: Int = 300) = coroutineScope {
		val shown = value.coerceIn(0, 999).toString().padStart(3, '0')
		digits.forEachIndexed { index, digit -> launch { digit.animateTo(shown[index], duration) } }
	}
}
