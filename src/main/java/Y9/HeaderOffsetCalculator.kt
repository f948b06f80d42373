/*
 * Returns half the difference between the container height and the header height, both in pixels.
 */
package Y9

import androidx.compose.runtime.MutableIntState

class HeaderOffsetCalculator(private val containerHeightState: MutableIntState, private val headerHeightState: MutableIntState) : () -> Float {
    override fun invoke(): Float {
        val container = containerHeightState.intValue
        val header = headerHeightState.intValue
        // For example, a container of 2001 and a header of 400 give 800.5, and a header taller
        // than its container gives a negative offset.
        return (container - header).toFloat() / 2f
    }
}
