/*
 * Each kind expects its own target and arg types and casts both on every call, so a mismatched
 * pair throws ClassCastException. The three branches share no state and only write to the scope,
 * state or builder they are given.
 */
package app.ui.schedule

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp

// kind 0 = offset keyframes; kind 1 = padding visibility; otherwise = placement at origin
class PaddingLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as KeyframesSpec.KeyframesSpecConfig<Dp>
                val segment = target as Transition.Segment<DayIndicatorData>
                val padding = Dimens.padding
                with(builder) {
                    durationMillis = 330
                    // Eases out from the initial offset to the target by 70% (231 of 330 ms), then
                    // holds the target offset for the remaining 99 ms.
                    segment.initialState.computeOffset().atFraction(0.0f).with(EaseOut)
                    segment.targetState.computeOffset().atFraction(0.7f)
                    segment.targetState.computeOffset().atFraction(1.0f)
                }
            }

            1 -> {
                val coordinates = arg as LayoutCoordinates
                val stateHolder = target as MutableState<Boolean>
                // This is true once the node's top edge is at or above the window's top: a y of -4
                // gives true, and a y of 10 gives false.
                stateHolder.value = coordinates.positionInWindow().y <= 0.0f
            }

            else -> {
                val scope = arg as Placeable.PlacementScope
                val placeable = target as Placeable
                with(scope) {
                    // Places the child at (0, 0) relative to its parent within the given placement
                    // scope.
                    placeable.place(0, 0)
                }
            }
        }
    }
}
