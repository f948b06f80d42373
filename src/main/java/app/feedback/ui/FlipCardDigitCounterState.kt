/*
 * Holds the state of a flip-card character counter drawn on a canvas: every item is measured once
 * up front, and the offsets that place the upper and lower halves are derived Compose states read
 * from those layouts. next rotates flipAnimatable from 0 to 180 degrees, then commits nextIndex to
 * currentIndex and snaps the rotation back to 0; animateTo repeats next until the wanted character
 * is current. All offsets share one baseline, half the largest baseline gap across items, so every
 * character lines up.
 */
package app.feedback.ui

import androidx.annotation.Px
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInQuart
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.PersistentList as PersistentVector
import kotlin.math.roundToInt

@Stable
class FlipCardDigitCounterState(
	items: PersistentVector<Char>,
	textMeasurer: TextMeasurer,
	textStyle: TextStyle,
	@Px horizontalPadding: Int, @Px baselineOffset: Int,
) {
	
	val items: List<Char> = items
	val measuredLayouts = this.items.map {
		textMeasurer.measure(AnnotatedString(it.toString()), textStyle)
	}
	
	val currentIndex = mutableIntStateOf(0)
	val rotationState = derivedStateOf {
		if (rotation.value < 90f) 1f else 0f // Front visible if rotation <90
	}
	/**
	 * Starts at 1, or at 0 when there is only one item; next overwrites it before each flip.
	 */
	val nextIndex = mutableIntStateOf((currentIndex.intValue + 1).takeIf { it <= this.items.lastIndex } ?: 0)
	
	val currentLayout = derivedStateOf { measuredLayouts[currentIndex.intValue] }
	val flipAnimatable = Animatable(0f)
	val rotation = flipAnimatable.asState()
	val isAtEnd = derivedStateOf { currentIndex.intValue >= this.items.lastIndex }
	/**
	 * Measuring happens at construction, so an empty items list makes maxOf throw
	 * NoSuchElementException here.
	 */
	val baselineY = baseline + baselineOffset
	val digitWidth = horizontalPadding * 2 + maxDigitWidth
	val baselineYFloat = baselineY.toFloat()
	val upperDigitLayer by derivedStateOf { this.getUpperHalfOffset(currentLayout.value) }
	val lowerDigitLayer by derivedStateOf { this.getLowerHalfOffset(nextLayout) }
	val frontVisible by derivedStateOf { rotation.value < 90f } // Front visible if rotation <90
	val flipUpperLayer by derivedStateOf { getUpperHalfOffset(currentLayout.value) }
	val frontAlpha by derivedStateOf { if (currentRotation() < 90f) 1f else 0f }
	/**
	 * Shows the current character for the first 90 degrees of a flip and the incoming one after
	 * that.
	 */
	val flipDigitLayer by derivedStateOf { getUpperHalfOffset(if (frontVisible) currentLayout.value else nextLayout) }
	
	private val maxDigitWidth: Int
		get() {
			return measuredLayouts.maxOf { it.size.width }
		}
	val nextLayout get() = measuredLayouts[nextIndex.intValue]
	private val baseline: Int
		get() {
			val maxGap = measuredLayouts.maxOf { getDigitBaselineGap(it) }
			return (maxGap / 2f).roundToInt()
		}
	
	// Calculate vertical position to align baseline of upper digit
	fun getUpperHalfOffset(result: TextLayoutResult): Offset {
		val x = (digitWidth - result.size.width) / 2f
		// With height 48 and firstBaseline 38, padding is 12 and the gap is 26, so a baseline of
		// 13 gives y = -(13 + 12) = -25.
		return Offset(x, -(getDigitBaselineGap(result) / 2f + getPaddingPx(result)))
	}
	
	// Calculate vertical position to align baseline of lower digit
	fun getLowerHalfOffset(result: TextLayoutResult): Offset {
		val x = (digitWidth - result.size.width) / 2f
		return Offset(x, baselineY - getDigitBaselineGap(result) / 2f - getPaddingPx(result))
	}
	
	// Flip digit by digit until the target character is shown
	suspend fun animateTo(targetChar: Char, duration: Int) {
		val targetIndex = items.indexOf(targetChar)
		
		while (currentIndex.intValue != targetIndex)
			next(duration)
	}
	
	fun currentRotation(): Float {
		return rotation.value
	}
	
	// Flip to the following item, wrapping to the first one after the last
	suspend fun next(duration: Int) {
		// Set before animating so nextLayout and the lower layer already show the incoming item
		// during the flip.
		nextIndex.intValue =
			if (currentIndex.intValue + 1 <= items.lastIndex) currentIndex.intValue + 1
			else 0
		flipAnimatable.animateTo(
			targetValue = 180f,
			animationSpec = tween(duration, easing = EaseInQuart),
		)
		// Committed before the snap back to 0, so when rotation reads under 90 again the front
		// shows the new item.
		currentIndex.intValue = nextIndex.intValue
		flipAnimatable.snapTo(0f) // Reset raw animation
	}
	
	companion object {
		fun getPaddingPx(result: TextLayoutResult): Int {
			// A quarter of the line height, e.g. 12 for a height of 48.
			return (result.size.height * 12f / 48f).roundToInt()
		}
		
		fun getDigitBaselineGap(result: TextLayoutResult): Int {
			return result.size.height - getPaddingPx(result) - (result.size.height - result.firstBaseline).roundToInt()
		}
	}
}
