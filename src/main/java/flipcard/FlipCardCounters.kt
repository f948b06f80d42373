package flipcard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import app.feedback.ui.DayFlipCardCounterState
import app.feedback.ui.FlipCardDigitCounterState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import kotlin.math.cos

/**
 * One flip card: the upper half shows the coming digit and the lower half the current one, while
 * the flap turns over the middle from the current digit's upper half to the coming digit's lower
 * half.
 */
@Composable
fun FlipCardDigitCounter(state: FlipCardDigitCounterState, modifier: Modifier = Modifier) {
	val density = LocalDensity.current
	val cardColor = ThemeLocals.dimensLocal.current.neutral200
	val width = with(density) { state.digitWidth.toDp() }
	val height = with(density) { (state.baselineY * 2).toDp() }
	Canvas(modifier.size(width, height)) {
		val middle = size.height / 2
		val current = state.currentLayout.value
		val coming = state.measuredLayouts[state.nextIndex.intValue]
		val rotation = state.rotation.value
		drawRect(cardColor)
		clipRect(bottom = middle) { drawDigit(state, coming, middle) }
		clipRect(top = middle) { drawDigit(state, current, middle) }
		// The flap folds flat at 90 degrees: before that it shows the current digit's upper half,
		// after it the coming digit's lower half.
		val upper = rotation < 90f
		val fold = cos(Math.toRadians(rotation.toDouble())).toFloat().let { if (upper) it else -it }
		scale(scaleX = 1f, scaleY = fold, pivot = Offset(size.width / 2, middle)) {
			clipRect(top = if (upper) 0f else middle, bottom = if (upper) middle else size.height) {
				drawRect(cardColor, topLeft = Offset(0f, if (upper) 0f else middle), size = size.copy(height = middle))
				drawDigit(state, if (upper) current else coming, middle)
			}
		}
	}
}

/** Draws [layout]'s glyph centred on the card's middle line. */
private fun DrawScope.drawDigit(state: FlipCardDigitCounterState, layout: TextLayoutResult, middle: Float) {
	drawText(layout, topLeft = state.getUpperHalfOffset(layout) + Offset(0f, middle))
}

/** The days counter: its flip cards side by side. */
@Composable
fun DayFlipCardCounter(state: DayFlipCardCounterState, modifier: Modifier = Modifier) {
	Row(modifier, horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4)) {
		state.digits.forEach { FlipCardDigitCounter(it) }
	}
}
